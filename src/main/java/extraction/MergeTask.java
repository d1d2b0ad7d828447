/*
 * Carries only the session id; ExtractorLoop holds a TaskHandler typed for this kind.
 */
package extraction;

/** Merges the extracted slices of a pack. */
public class MergeTask extends ExtractionTask {
    public MergeTask(int sessionId) {
        super(sessionId);
    }
}

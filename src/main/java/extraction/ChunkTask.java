/*
 * Carries only the session id; ExtractorLoop holds a TaskHandler typed for this kind.
 */
package extraction;

/** Extracts one chunk of a pack. */
public class ChunkTask extends ExtractionTask {
    public ChunkTask(int sessionId) {
        super(sessionId);
    }
}

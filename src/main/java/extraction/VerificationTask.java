/*
 * Carries only the session id; ExtractorLoop holds a TaskHandler typed for this kind.
 */
package extraction;

/** Checks an extracted pack. */
public class VerificationTask extends ExtractionTask {
    public VerificationTask(int sessionId) {
        super(sessionId);
    }
}

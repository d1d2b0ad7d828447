/*
 * Carries only the session id; ExtractorLoop holds a TaskHandler typed for this kind.
 */
package extraction;

/** Records a session's new state. */
public class StateUpdateTask extends ExtractionTask {
    public StateUpdateTask(int sessionId) {
        super(sessionId);
    }
}

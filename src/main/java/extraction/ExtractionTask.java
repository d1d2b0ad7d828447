/*
 * The base of every extraction task kind; the session id is fixed at construction and shared by
 * every subclass.
 */
package extraction;

/** A step of extracting a downloaded asset pack, for one session. */
public abstract class ExtractionTask {
    public final int sessionId;

    protected ExtractionTask(int sessionId) {
        this.sessionId = sessionId;
    }
}

/*
 * A checked exception that TaskQueue.next may throw; it carries the session it concerns, so the
 * failure can be tied to that session.
 */
package extraction;

/** A failure of extraction; sessionId is negative when no session is concerned. */
public class ExtractionException extends Exception {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}

/*
 * Checked, so callers must catch or declare player failures.
 */
package app.task;

/** A failure of the video player. */
public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}

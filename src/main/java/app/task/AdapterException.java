/*
 * It is checked, so callers must catch or declare it, and its only constructor takes a cause.
 */
package app.task;

/** A failure of a mediation adapter. */
public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}

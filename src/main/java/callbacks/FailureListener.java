/*
 * Single-method callback for a task's failure exception.
 */
package callbacks;

/** Hears of a failed task. */
public interface FailureListener {
    void onFailure(Exception exception);
}

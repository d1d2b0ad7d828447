/*
 * listener is mutable and typed Object; reads and writes of it go under lock.
 */
package callbacks;

/** Hands a task's failure to its listener (a FailureListener, or null), under its lock. */
public class FailureDispatcher {
    public final Object lock = new Object();
    public Object listener;

    public FailureDispatcher(FailureListener listener) {
        this.listener = listener;
    }
}

/*
 * The target is typed as Object and fixed at construction, so callers cast it.
 */
package app.task;

/**
 * Holds the client callback (target) that results and payloads are handed to.
 */
public class CallbackHolder {
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}

/*
 * Mirrors Future's cancel and isDone, for results that may be abandoned.
 */
package async;

/**
 * A result still being worked out, which its holder may give up on.
 */
public interface PendingResult<V> {
    boolean cancel(boolean mayInterruptIfRunning);

    boolean isDone();
}

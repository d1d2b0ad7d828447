/*
 * Moves once from Running to Done or Cancelled. set and cancel are synchronized, and each succeeds
 * only from Running, so whichever comes first wins and the other returns false. kind is volatile,
 * so isDone reads it without the lock.
 */
package futures;

import async.PendingResult;

/**
 * A result set once, or cancelled while still running. kind is the state: a {@link Running} until
 * then, a {@link Done} or a {@link Cancelled} after.
 */
public class CancelableFuture<V> implements PendingResult<V> {
    public volatile Object kind = new Running();

    /**
     * Example: set(v) followed by cancel(true) leaves Done(v), and the cancel returns false.
     */
    public synchronized boolean set(V value) {
        if (!(kind instanceof Running)) {
            return false;
        }
        kind = new Done(value);
        return true;
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (!(kind instanceof Running)) {
            return false;
        }
        // Records the interrupt flag only; nothing here interrupts a thread.
        kind = new Cancelled(mayInterruptIfRunning);
        return true;
    }

    @Override
    public boolean isDone() {
        return !(kind instanceof Running);
    }

    /** Not finished yet. */
    public static final class Running {
    }

    /** Finished with a value. */
    public static final class Done {
        public final Object value;

        public Done(Object value) {
            this.value = value;
        }
    }

    /** Given up on before it finished. */
    public static final class Cancelled {
        public final boolean interrupted;

        public Cancelled(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }
}

/*
 * Singleton holder of helpers for throwables.
 */
package app.task;

/**
 * Helpers for throwables.
 */
public final class ThrowableUtil {
    public static final ThrowableUtil INSTANCE = new ThrowableUtil();

    private ThrowableUtil() {
    }

    /** Attaches suppressed to error, unless they are the same throwable. */
    public void addSuppressed(Throwable error, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, which this
        // check avoids.
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }
}

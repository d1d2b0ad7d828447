/*
 * A singleton wrapper that lets callers attach a suppressed throwable through an instance.
 */
package flags;

/**
 * Attaches one throwable to another as suppressed.
 */
public final class ThrowableCompat {
    public static final ThrowableCompat INSTANCE = new ThrowableCompat();

    private ThrowableCompat() {
    }

    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        // Throwable.addSuppressed rejects a null argument, and rejects the throwable itself.
        throwable.addSuppressed(suppressed);
    }
}

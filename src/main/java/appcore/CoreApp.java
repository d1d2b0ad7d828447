/*
 * Marks the app deleted at most once; ensureActive lets callers refuse work afterwards.
 */
package appcore;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's core instance that the installation services hang off: its context, and whether it
 * has been deleted, after which it must not be used.
 */
public class CoreApp {
    public final Context context;
    /**
     * AtomicBoolean, so a delete on one thread is seen by ensureActive on the others.
     */
    public final AtomicBoolean deleted = new AtomicBoolean(false);

    public CoreApp(Context context) {
        this.context = context;
    }

    public void delete() {
        // Deletion is one-way; nothing here clears the flag.
        deleted.set(true);
    }

    /**
     * Throws IllegalStateException once the app has been deleted.
     */
    public void ensureActive() {
        if (deleted.get()) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }
}

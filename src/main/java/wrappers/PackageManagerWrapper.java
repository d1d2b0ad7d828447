/*
 * of makes a new wrapper on every call, with no caching, and each question goes to the context's
 * PackageManager afresh.
 */
package wrappers;

import android.content.Context;

/**
 * The package manager questions about the app of a context.
 */
public class PackageManagerWrapper {
    private final Context context;

    private PackageManagerWrapper(Context context) {
        this.context = context;
    }

    public static PackageManagerWrapper of(Context context) {
        return new PackageManagerWrapper(context);
    }

    /** Whether the app runs as an instant app. */
    public boolean isInstantApp() {
        // Asks the package manager on each call; the answer is not kept.
        return this.context.getPackageManager().isInstantApp();
    }
}

/*
 * Logs each caught error at error level with the catch site, the app's package name and the
 * version string.
 */
package app.task;

import android.content.Context;
import android.util.Log;

/**
 * Reports the errors the ads code caught, with where they were caught and the SDK version, to the
 * log under the tag "CrashReporter".
 */
public final class CrashReporter {
    private final Context context;
    private final String versionInfo;

    private CrashReporter(Context context, String versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static CrashReporter create(Context context, String versionInfo) {
        return new CrashReporter(context, versionInfo);
    }

    public void report(Throwable error, String tag) {
        // With a null context the message shows "null" in place of the package name.
        String app = this.context == null ? null : this.context.getPackageName();
        Log.e("CrashReporter", tag + " (" + app + ", " + this.versionInfo + ")", error);
    }
}

/*
 * Writes every message under the tag "Ads", at a fixed level per method: zzd debug, zzi info, zzj
 * warning with a throwable, zzl error with a throwable.
 */
package app.task;

import android.util.Log;

/** The ads log. */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void zzd(String message) {
        Log.d(TAG, message);
    }

    public static void zzi(String message) {
        Log.i(TAG, message);
    }

    public static void zzj(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void zzl(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

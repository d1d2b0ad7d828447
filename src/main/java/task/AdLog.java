/*
 * Sends ads messages to Android's log under the tag Ads at info, warn or error level; error also
 * logs the throwable's stack trace.
 */
package task;

import android.util.Log;

/**
 * Log of the ads code.
 */
public final class AdLog {
    public static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

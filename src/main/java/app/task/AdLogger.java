/*
 * Has just one level, error with a throwable; AdLog covers the other levels under the same tag.
 */
package app.task;

import android.util.Log;

/**
 * Writes the ads code's messages to the log under the tag "Ads".
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

/*
 * Formats with Locale.US, so numbers print the same on every device, then writes through
 * Log.println under the fixed tag.
 */
package logging;

import android.util.Log;

import java.util.Locale;

/** Writes formatted messages under one tag at a android.util.Log priority. */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        Log.println(priority, this.tag, String.format(Locale.US, format, args));
    }
}

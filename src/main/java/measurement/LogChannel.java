/*
 * Writes preformatted lines at one fixed priority through android.util.Log. logValue and logValues
 * join their arguments by string concatenation, so null values print as "null".
 */
package measurement;

import android.util.Log;

/**
 * One priority of the measurement log, written under the tag "FA".
 */
public class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(this.priority, "FA", message);
    }

    public void logValue(String message, Object value) {
        log(message + ": " + value);
    }

    public void logValues(String message, Object first, Object second) {
        log(message + ": " + first + ", " + second);
    }
}

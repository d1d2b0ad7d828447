/*
 * Holds two fixed channels, verbose and error, that each write whole lines under the "FA" tag at
 * their own priority. logValue writes "message: value", and logValues writes "message: first,
 * second".
 */
package measurement;

import android.util.Log;

/** The measurement log, one channel per priority. */
public class MeasurementLog {
    public final Channel verbose = new Channel(Log.VERBOSE);

    /** Writes at one priority. */
    public static class Channel {
        private final int priority;

        /**
         * The constructor is package-private, so only code in this package can create channels.
         */
        Channel(int priority) {
            this.priority = priority;
        }

        public void write(String message) {
            Log.println(this.priority, "FA", message);
        }

        public void logValue(String message, Object value) {
            write(message + ": " + value);
        }

        public void logValues(String message, Object first, Object second) {
            write(message + ": " + first + ", " + second);
        }
    }

    public final Channel error = new Channel(Log.ERROR);
}

/*
 * Supplies wall-clock milliseconds and milliseconds since boot through one object that callers can
 * be handed instead of calling the platform directly.
 */
package measurement;

import android.os.SystemClock;

/**
 * Wall clock and time since boot.
 */
public class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}

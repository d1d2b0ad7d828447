package task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Switches of the ads code.
 */
public final class AdFlags {
    /** Whether the time each signal takes to load is recorded. */
    public static final AtomicBoolean timingEnabled = new AtomicBoolean(false);
}

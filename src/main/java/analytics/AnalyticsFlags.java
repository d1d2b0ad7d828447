/*
 * Holds config flags as constants; the private constructor prevents instances.
 */
package analytics;

import app.task.Flag;

/**
 * Analytics config flags.
 */
public final class AnalyticsFlags {
    private AnalyticsFlags() {
    }

    /** Whether errors in event parameters are reported (non-zero) or not (0). */
    public static final Flag<Integer> PARAM_ERROR_FLAG = new Flag<>("param_error_reports", 1);
}

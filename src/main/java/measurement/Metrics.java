/*
 * Implementations decide how durations are kept; DefaultMetrics keeps only the latest one for each
 * name.
 */
package measurement;

/**
 * Records how long the SDK's requests take, by request name.
 */
public interface Metrics {
    void recordDuration(String name, long durationMillis);
}

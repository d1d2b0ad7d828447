/*
 * Metrics implementation that overwrites the stored duration for each name, so only the latest one
 * survives, and writes a fine-level log line. The concurrent map lets several threads record at
 * once.
 */
package measurement;

import com.unity3d.mediation.logger.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last duration of each request name and logs it.
 */
public class DefaultMetrics implements Metrics {
    public final Map<String, Long> lastDurations = new ConcurrentHashMap<>();

    @Override
    public void recordDuration(String name, long durationMillis) {
        lastDurations.put(name, durationMillis);
        Logger.fine(name + " took " + durationMillis + " ms.");
    }
}

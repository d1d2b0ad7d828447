/*
 * Adds a started check and a registry of app descriptors to the initialized check it inherits.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics engine: once initialized and started it keeps the descriptor of each app it
 * measures, by app id.
 */
public class AnalyticsEngine extends AnalyticsComponent {
    public boolean started;
    public final Map<String, AppDescriptor> apps = new HashMap<>();

    public AnalyticsEngine(Scheduler scheduler) {
        super(scheduler);
    }

    public void ensureReady() {
        // Only the inherited initialized check runs here, not checkStarted.
        checkInitialized();
    }

    public void checkStarted() {
        if (!this.started) {
            throw new IllegalStateException("Analytics engine not started");
        }
    }

    public void handleAppDescriptor(AppDescriptor appDescriptor) {
        // A descriptor whose appId is already present replaces the earlier one.
        this.apps.put(appDescriptor.appId, appDescriptor);
    }
}

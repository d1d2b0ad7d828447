/*
 * Base for analytics parts that share one scheduler; work is refused until the part is
 * initialized.
 */
package analytics;

/**
 * A part of analytics that works on its scheduler once initialized.
 */
public class AnalyticsComponent {
    private final Scheduler scheduler;
    public boolean initialized;

    public AnalyticsComponent(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void checkInitialized() {
        // initialized starts false and is public, so whoever finishes set-up must set it before
        // anything calls in.
        if (!this.initialized) {
            throw new IllegalStateException("Analytics component not initialized");
        }
    }

    public Scheduler getScheduler() {
        return this.scheduler;
    }
}

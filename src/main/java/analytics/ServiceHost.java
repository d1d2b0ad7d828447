/*
 * Gives the host a fixed reference to its engine.
 */
package analytics;

/**
 * The service that hosts the analytics engine.
 */
public final class ServiceHost {
    public final AnalyticsEngine engine;

    public ServiceHost(AnalyticsEngine engine) {
        this.engine = engine;
    }
}

/*
 * Keeps the service reference it reports for, fixed at construction.
 */
package analytics;

import com.google.android.gms.measurement.internal.q_2;

/**
 * Hears of the measurement service's connection on behalf of its client.
 */
public final class ServiceConnectionHandler {
    public final q_2 service;

    public ServiceConnectionHandler(q_2 service) {
        this.service = service;
    }
}

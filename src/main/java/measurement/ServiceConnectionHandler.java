/*
 * Pairs a client with a public connecting flag that starts false; nothing in this class sets it.
 */
package measurement;

import com.google.android.gms.measurement.internal.q_2;

/**
 * Hears the measurement service's connection for a client; connecting is true while it waits.
 */
public class ServiceConnectionHandler {
    public final q_2 client;
    public boolean connecting;

    public ServiceConnectionHandler(q_2 client) {
        this.client = client;
    }
}

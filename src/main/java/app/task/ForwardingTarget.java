/*
 * Wraps the Client that receives forwarded ad events; the client is fixed at construction.
 */
package app.task;

import com.google.android.gms.internal.ads.zh;

/**
 * Where an AdEventForwarder sends ad events: client hears them.
 */
public class ForwardingTarget {
    /** Hears ad events. */
    public interface Client {
        void onEvent(zh event);
    }

    public final Client client;

    public ForwardingTarget(Client client) {
        this.client = client;
    }
}

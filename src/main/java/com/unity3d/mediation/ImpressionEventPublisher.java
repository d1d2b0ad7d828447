/*
 * Sends impression events out to app listeners through one static copy-on-write list: subscribe
 * and unsubscribe change the list, and publish walks it, calling each listener in subscription
 * order on the thread that publishes.
 */
package com.unity3d.mediation;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the app's impression listeners of each impression an ad unit shows.
 */
public final class ImpressionEventPublisher {

    /** Told of each impression; data is null when the ad unit does not report impression data. */
    public interface IImpressionListener {
        void onImpression(String impressionId, ImpressionData data);
    }

    public static final CopyOnWriteArrayList<IImpressionListener> listeners = new CopyOnWriteArrayList<>();

    public static void subscribe(IImpressionListener listener) {
        // addIfAbsent keeps a listener that subscribes twice from being called twice for one
        // impression.
        listeners.addIfAbsent(listener);
    }

    public static void unsubscribe(IImpressionListener listener) {
        listeners.remove(listener);
    }

    /** Publishes one impression to every subscribed listener. */
    public static void publish(String impressionId, ImpressionData data) {
        // The loop walks a snapshot of the list, so a listener may unsubscribe during publish
        // without disturbing the loop.
        for (IImpressionListener listener : listeners) {
            listener.onImpression(impressionId, data);
        }
    }
}

/*
 * Holds the listener that learns a load's outcome; both callbacks get the request, and onAdFailed
 * also gets the error.
 */
package task;

import com.google.android.gms.internal.ads.zh;

/**
 * Relays the outcome of an ad load to its listener.
 */
public class AdLoadRelay {
    public final Listener listener;

    public AdLoadRelay(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAdLoaded(zh request);

        void onAdFailed(zh request, Throwable error);
    }
}

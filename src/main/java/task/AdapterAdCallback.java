/*
 * Holds the ka listener it was built with; nothing else is stored.
 */
package task;

import com.google.android.gms.internal.ads.ka;

/**
 * Callback of an ad an adapter loaded, reporting through the adapter's listener.
 */
public class AdapterAdCallback {
    public final ka listener;

    public AdapterAdCallback(ka listener) {
        this.listener = listener;
    }
}

/*
 * Holds the ka listener it was built with, for later reports.
 */
package task;

import com.google.android.gms.internal.ads.ka;

/**
 * Callback of a loaded native ad, reporting through the adapter's listener.
 */
public class UnifiedAdCallback {
    public final ka listener;

    public UnifiedAdCallback(ka listener) {
        this.listener = listener;
    }
}

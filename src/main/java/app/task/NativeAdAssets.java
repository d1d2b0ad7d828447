/*
 * Holds a native ad's views and images; the two getters read under the instance's monitor.
 */
package app.task;

import android.view.View;

/** The assets of a native ad; read under its own lock. */
public class NativeAdAssets {
    /**
     * Public fields are set directly; only the icon and primary web view have synchronized
     * getters.
     */
    public View attributionView;
    public Object attributionIcon;
    public AdWebView primaryWebView;
    public AdWebView secondaryWebView;
    public com.google.android.gms.internal.ads.i7_2 mainImage;

    public synchronized Object getAttributionIcon() {
        return this.attributionIcon;
    }

    public synchronized AdWebView getPrimaryWebView() {
        return this.primaryWebView;
    }
}

/*
 * Extends WebView with a fixed controller and a pair of overlay fields that attach sets together.
 * Both overlay fields stay null until attach runs, and refresh just reloads the current page.
 */
package task;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.ph;
import com.google.android.gms.internal.ads.rh;

/**
 * Web view that shows an ad, with the overlay attached to it and the controller that drives it.
 */
public class AdWebView extends WebView {
    private final Object controller;
    public ph overlay;
    public rh overlayHost;

    public AdWebView(Context context, Object controller) {
        super(context);
        this.controller = controller;
    }

    /**
     * Replaces both overlay references at once; a second call overwrites the earlier pair.
     */
    public void attach(ph overlay, rh overlayHost) {
        this.overlay = overlay;
        this.overlayHost = overlayHost;
    }

    /** Reloads the ad page. */
    public void refresh() {
        reload();
    }

    public Object getController() {
        return this.controller;
    }
}

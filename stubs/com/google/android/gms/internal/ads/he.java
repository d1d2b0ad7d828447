// Stands in for the ads SDK's video controller: a is the ad web view it sends commands to.
package com.google.android.gms.internal.ads;

import app.task.AdWebView;

public class he {
    public AdWebView a;

    /** The listener of the ad's overlay that b3 attached. */
    public app.task.OverlayListener overlayListener;

    public void b3(app.task.OverlayListener listener) {
        this.overlayListener = listener;
    }
}

// Stand-in for the ads SDK's ad web view controller (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public class ee {
    /** How often the controller was told the overlay changed. */
    public int overlayChanges;

    public void K() {
        this.overlayChanges++;
    }
}

// Stand-in for the ads SDK's mediation adapter wrapper (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class ta {
    /** The wrapped adapter. */
    public final Object a_6;
    /** The native ad mapper the adapter loaded. */
    public UnifiedNativeAdMapper g;

    public ta(Object adapter) {
        this.a_6 = adapter;
    }
}

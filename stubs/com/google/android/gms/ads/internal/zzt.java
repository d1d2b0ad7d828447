// Stands in for the ads SDK's service locator: zzg is the process-wide ads state.
package com.google.android.gms.ads.internal;

import app.task.AdsState;

public class zzt {
    private static final AdsState STATE = new AdsState();

    public static AdsState zzg() {
        return STATE;
    }
}

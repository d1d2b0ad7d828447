// Stand-in for the ads SDK's internal service registry (ad service, not rebuilt): hands out its
// clock (zzj) and the process-wide ads state (zzg).
package com.google.android.gms.ads.internal;

import app.task.AdsState;

public class zzt {
    private static final Clock clock = new Clock();
    private static final AdsState STATE = new AdsState();

    public static Clock zzj() {
        return clock;
    }

    public static AdsState zzg() {
        return STATE;
    }

    /** Wall clock of the ads services. */
    public static class Clock {
        public long c() {
            return System.currentTimeMillis();
        }
    }
}

// Stand-in for the ads SDK's internal service registry (ad service, not rebuilt): hands out its clock.
package com.google.android.gms.ads.internal;

public class zzt {
    private static final Clock clock = new Clock();

    public static Clock zzj() {
        return clock;
    }

    /** Wall clock of the ads services. */
    public static class Clock {
        public long c() {
            return System.currentTimeMillis();
        }
    }
}

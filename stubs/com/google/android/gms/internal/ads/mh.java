// Stands in for the ads SDK's event forwarder: d takes the ad events it is handed.
package com.google.android.gms.internal.ads;

import app.task.AdEvent;

public class mh {
    /** Takes ad events. */
    public interface Target {
        void p0(AdEvent event);
    }

    public Target d;
}

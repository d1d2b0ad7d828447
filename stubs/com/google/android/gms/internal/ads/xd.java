// Stands in for the ads SDK's video player adapter: it listens to its loads and reports their
// errors through m; h.k says whether errors go out as exceptions.
package com.google.android.gms.internal.ads;

import app.task.LoadListener;
import app.task.VideoEventReporter;

public class xd implements LoadListener, app.task.SurfaceOwner, app.task.PlayerHandle {
    /** Reporting settings of the player. */
    public static class Settings {
        public boolean k;
    }

    public VideoEventReporter m;
    public final Settings h = new Settings();

    /** The ad's event sink, held weakly. */
    public java.lang.ref.WeakReference<app.task.AdEventSink> l = new java.lang.ref.WeakReference<>(null);
}

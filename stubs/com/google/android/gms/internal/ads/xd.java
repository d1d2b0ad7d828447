// Stands in for the ads SDK's video player adapter: it listens to its loads and reports their
// errors through m; h.k says whether errors go out as exceptions.
package com.google.android.gms.internal.ads;

import app.task.LoadListener;
import app.task.VideoEventReporter;

public class xd implements LoadListener {
    /** Reporting settings of the player. */
    public static class Settings {
        public boolean k;
    }

    public VideoEventReporter m;
    public final Settings h = new Settings();
}

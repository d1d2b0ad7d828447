// Stand-in for the measurement SDK's network monitor (renamed internal, not rebuilt).
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class i_2 {
    private final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    /** Whether a network is connected. */
    public boolean j() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

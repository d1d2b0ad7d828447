// Stand-in for the ads SDK's entry point (ad service, not rebuilt): initialization is ready
// at once and answers the listener with no mediation adapters of its own.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** The stand-in's own version. */
    public static String getVersionString() {
        // A fixed string here, while the SDK returns its own version.
        return "0.0.0";
    }
}

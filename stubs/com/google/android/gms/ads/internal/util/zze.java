// Stands in for the ads SDK's internal log helper.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class zze {
    public static void zzb(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

// Stands in for the video player's log helper.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class e_2 {
    public static void j(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}

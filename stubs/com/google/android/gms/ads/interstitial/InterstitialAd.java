// Stand-in for the ads SDK's interstitial ad (ad service, not rebuilt): loads with an ad unit
// id and shows once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores request, while the SDK sends it with the load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        FullScreenAd.load(context, adUnitId, callback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        present(activity, () -> { });
    }
}

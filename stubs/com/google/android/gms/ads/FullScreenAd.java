// Stand-in for what the ads SDK's interstitial and rewarded ads share (ad service, not
// rebuilt): the load that fills when given an ad unit id, and a single show.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

import java.util.function.Function;

public abstract class FullScreenAd {
    public static final int ERROR_CODE_AD_REUSED = 1;
    public static final int ERROR_CODE_APP_NOT_FOREGROUND = 3;

    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() { };
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Answers callback at once: an invalid request without a context, no fill without an ad unit
     * id, else the ad that newAd makes for the ad unit.
     */
    protected static <T> void load(Context context, String adUnitId, AdLoadCallback<T> callback, Function<String, T> newAd) {
        if (context == null) {
            callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: no context.", "com.google.android.gms.ads"));
        } else if (adUnitId == null || adUnitId.trim().isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        } else {
            // Answers within this call here, while the SDK calls back later, after its network
            // load.
            callback.onAdLoaded(newAd.apply(adUnitId));
        }
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Fails without a running activity or once shown; otherwise reports the ad shown and its
     * impression, runs whileShown, then reports it dismissed.
     */
    protected void present(Activity activity, Runnable whileShown) {
        if (activity == null || activity.isFinishing()) {
            this.callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_APP_NOT_FOREGROUND, "The app is not in the foreground.", "com.google.android.gms.ads"));
            return;
        }
        if (this.shown) {
            this.callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.", "com.google.android.gms.ads"));
            return;
        }
        this.shown = true;
        this.callback.onAdShowedFullScreenContent();
        this.callback.onAdImpression();
        whileShown.run();
        // Dismissal is reported at once here, while the SDK reports it when the user closes the
        // ad.
        this.callback.onAdDismissedFullScreenContent();
    }
}

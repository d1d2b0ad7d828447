/*
 * Callbacks an app implements to follow one interstitial while it is shown; each call passes the
 * InterstitialAd, so one listener can serve several ad units.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/**
 * Told, on the UI thread, what happens to an interstitial while it is shown.
 */
public interface IInterstitialAdShowListener {
    void onInterstitialShowed(InterstitialAd ad);

    void onInterstitialClicked(InterstitialAd ad);

    void onInterstitialClosed(InterstitialAd ad);

    void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message);
}

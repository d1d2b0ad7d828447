// Stand-in for AppLovin MAX's banner listener (ad service, not rebuilt).
package com.applovin.mediation.ads;

/**
 * AppLovin MAX passes a MaxAd and a MaxError here.
 */
public interface MaxAdViewAdListener {
    void onAdLoaded(String adUnitId);

    void onAdLoadFailed(String adUnitId, int errorCode);
}

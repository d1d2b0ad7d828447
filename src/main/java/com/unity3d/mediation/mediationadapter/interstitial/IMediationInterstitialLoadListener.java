package com.unity3d.mediation.mediationadapter.interstitial;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;

/**
 * Told whether an interstitial loaded.
 */
public interface IMediationInterstitialLoadListener extends IMediationAdLoadListener {
}

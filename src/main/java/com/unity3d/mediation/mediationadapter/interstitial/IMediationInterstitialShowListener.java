package com.unity3d.mediation.mediationadapter.interstitial;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

/**
 * Told what happens to an interstitial while it is shown.
 */
public interface IMediationInterstitialShowListener extends IMediationAdShowListener {
}

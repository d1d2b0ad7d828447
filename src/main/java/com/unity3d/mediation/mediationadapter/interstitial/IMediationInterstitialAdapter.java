package com.unity3d.mediation.mediationadapter.interstitial;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdAdapter;

/**
 * A network's interstitial adapter: its createAd gives an {@link IMediationInterstitialAd}.
 */
public interface IMediationInterstitialAdapter extends IMediationAdAdapter {
}

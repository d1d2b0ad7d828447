package com.unity3d.mediation.mediationadapter.rewarded;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;

/**
 * Told whether a rewarded ad loaded.
 */
public interface IMediationRewardedLoadListener extends IMediationAdLoadListener {
}

/*
 * Adds only the reward callback to the shared show events; reward values come as an
 * IMediationReward.
 */
package com.unity3d.mediation.mediationadapter.rewarded;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

/**
 * Told what happens to a rewarded ad while it is shown, and of the reward the user earned.
 */
public interface IMediationRewardedShowListener extends IMediationAdShowListener {
    void onUserRewarded(IMediationReward reward);
}

/*
 * Show callbacks for a RewardedAd; onUserRewarded stands apart from the show events and passes the
 * reward as an IReward, and every call carries the ad it concerns.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/**
 * Told, on the UI thread, what happens to a rewarded ad while it is shown, and of the reward.
 */
public interface IRewardedAdShowListener {
    void onRewardedShowed(RewardedAd ad);

    void onRewardedClicked(RewardedAd ad);

    void onRewardedClosed(RewardedAd ad);

    void onRewardedFailedShow(RewardedAd ad, ShowError error, String message);

    void onUserRewarded(RewardedAd ad, IReward reward);
}

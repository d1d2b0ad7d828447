/*
 * Turns each reward the ads SDK reports into a RewardedAdWrapper.RewardData and passes it to the
 * mediation show listener.
 */
package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import mediation.adapter.admob.RewardedAdWrapper;

/**
 * Hands a reward earned while an AdMob rewarded ad is shown to the ad's show listener.
 */
public class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final IMediationRewardedShowListener listener;

    public RewardEarnedListener(IMediationRewardedShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The amount is turned into its decimal string, so an amount of 10 becomes "10"; the third
        // field is always null.
        this.listener.onUserRewarded(new RewardedAdWrapper.RewardData(reward.getType(), String.valueOf(reward.getAmount()), null));
    }
}

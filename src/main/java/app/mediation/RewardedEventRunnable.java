/*
 * Runs one rewarded-ad event where it is posted. It either calls the app listener of the owning
 * RewardedShowListenerAdapter with its RewardedAd, or publishes impression data for its ad unit.
 */
package app.mediation;

import com.unity3d.mediation.ImpressionEventPublisher;

public final class RewardedEventRunnable implements Runnable {
    public final int eventType;
    public final RewardedShowListenerAdapter owner;

    public RewardedEventRunnable(RewardedShowListenerAdapter rewardedShowListenerAdapter, int type) {
        this.eventType = type;
        this.owner = rewardedShowListenerAdapter;
    }

    @Override
    public final void run() {
        // Codes differ from InterstitialEventRunnable's: 0 closed, 1 publish built data, 2 publish
        // null, 3 shown, anything else clicked. Reusing the interstitial numbers would fire the
        // wrong callback; code 0 means closed here but shown there.
        switch (this.eventType) {
            case 0:
                RewardedShowListenerAdapter rewardedShowListenerAdapter = this.owner;
                rewardedShowListenerAdapter.showListener.onRewardedClosed(rewardedShowListenerAdapter.rewardedAd);
                return;
            case 1:
                RewardedShowListenerAdapter rewardedShowListenerAdapter2 = this.owner;
                // The impression is published under the ad unit's id, as on the interstitial path.
                ImpressionEventPublisher.publish(rewardedShowListenerAdapter2.adUnitId, rewardedShowListenerAdapter2.impressionData.build());
                return;
            case 2:
                // Publishes the ad unit id with no data, for impressions where no data is built.
                ImpressionEventPublisher.publish(this.owner.adUnitId, null);
                return;
            case 3:
                RewardedShowListenerAdapter rewardedShowListenerAdapter3 = this.owner;
                rewardedShowListenerAdapter3.showListener.onRewardedShowed(rewardedShowListenerAdapter3.rewardedAd);
                return;
            default:
                RewardedShowListenerAdapter rewardedShowListenerAdapter4 = this.owner;
                rewardedShowListenerAdapter4.showListener.onRewardedClicked(rewardedShowListenerAdapter4.rewardedAd);
                return;
        }
    }
}

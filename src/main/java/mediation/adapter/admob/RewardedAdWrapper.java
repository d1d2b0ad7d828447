/*
 * Holds one loaded rewarded ad, which RewardedLoadCallback stores, and shows it while forwarding
 * its full-screen events to a mediation show listener. Earned rewards are passed to the same
 * listener through RewardEarnedListener. RewardData carries a reward's type and amount as strings
 * for the mediation reward interface.
 */
package mediation.adapter.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import errormapping.AdErrorMessages;
import rewards.RewardEarnedListener;

public class RewardedAdWrapper implements RewardedShowable {
    /**
     * RewardedLoadCallback sets this, and it is cleared once the ad is shown, so each loaded ad
     * can be shown only once.
     */
    public RewardedAd ad;

    @Override
    public void show(Activity activity, final IMediationRewardedShowListener listener) throws IllegalStateException {
        // Throws when nothing has been loaded yet or the loaded ad has already been shown.
        if (ad == null) throw new IllegalStateException();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                listener.onClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                int code = adError.getCode();
                // Error codes 3 and 9 are reported as AD_NOT_LOADED, and every other code as
                // AD_NETWORK_ERROR.
                listener.onFailed(code != 3 && code != 9 ? ShowError.AD_NETWORK_ERROR : ShowError.AD_NOT_LOADED,
                        AdErrorMessages.forShowError(adError));
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // The field is cleared before onShown runs, so a show call made afterwards throws
                // IllegalStateException.
                ad = null;
                listener.onShown();
            }
        });
        // Unlike the interstitial, this passes a RewardEarnedListener built on the show listener,
        // so reward events reach the same listener as the show events.
        ad.show(activity, new RewardEarnedListener(listener));
    }

    /**
     * Holds a reward as two fixed strings and returns them unchanged through the mediation reward
     * getters.
     */
    public static class RewardData implements IMediationReward {

        public final String type;
        public final String amount;

        // the load callback parameter is not used
        public RewardData(String type, String amount, RewardedLoadCallback loadCallback) {
            this.type = type;
            this.amount = amount;
        }

        @Override
        public String getAmount() {
            return amount;
        }

        @Override
        public String getType() {
            return type;
        }
    }
}

/*
 * Receives the result of a rewarded ad load. On success it stores the ad in the shared
 * RewardedAdWrapper, and in either case it reports the outcome to the mediation load listener.
 */
package mediation.adapter.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;

import errormapping.AdErrorMessages;

public class RewardedLoadCallback extends RewardedAdLoadCallback {

    /**
     * The same wrapper instance must later be used to show the ad, since this callback writes the
     * ad into it.
     */
    public final RewardedAdWrapper adHolder;
    public final IMediationRewardedLoadListener listener;

    public RewardedLoadCallback(RewardedAdWrapper holder, IMediationRewardedLoadListener mediationLoadListener) {
        adHolder = holder;
        listener = mediationLoadListener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        int code = loadAdError.getCode();
        // codes 3 and 9 mean no fill
        listener.onFailed(code != AdRequest.ERROR_CODE_NO_FILL && code != 9 ? AdapterLoadError.ADAPTER_AD_NETWORK_ERROR : AdapterLoadError.NO_FILL,
                AdErrorMessages.forLoadError(loadAdError));
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        super.onAdLoaded(ad);
        // The ad is stored before onLoaded, so the listener can show it at once.
        adHolder.ad = ad;
        listener.onLoaded();
    }
}

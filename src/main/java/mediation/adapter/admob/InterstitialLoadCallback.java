/*
 * Receives the result of an interstitial load. On success it stores the ad in the shared
 * InterstitialAdWrapper, and in either case it reports the outcome to the mediation load listener.
 */
package mediation.adapter.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;

import errormapping.AdErrorMessages;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    /**
     * The same wrapper instance must later be used to show the ad, since this callback writes the
     * ad into it.
     */
    public final InterstitialAdWrapper adHolder;
    public final IMediationInterstitialLoadListener listener;

    public InterstitialLoadCallback(InterstitialAdWrapper holder, IMediationInterstitialLoadListener mediationLoadListener) {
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
    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        // The ad is stored before onLoaded, so a listener that calls show right away finds it
        // there.
        adHolder.ad = ad;
        listener.onLoaded();
    }
}

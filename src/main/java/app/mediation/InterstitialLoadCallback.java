/*
 * Receives an interstitial ad's load outcome and records it in the LoadResult whose latch a
 * waiting caller watches.
 */
package app.mediation;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;

import waterfall.LoadResult;

public class InterstitialLoadCallback implements IMediationInterstitialLoadListener {
    public final LoadResult result;
    public final IMediationInterstitialAd ad;

    public InterstitialLoadCallback(LoadResult result, IMediationInterstitialAd ad) {
        this.result = result;
        this.ad = ad;
    }

    @Override
    public void onLoaded() {
        LoadResult results = result;
        IMediationInterstitialAd adAdapter = this.ad;
        // The flag and the ad are set before the latch is counted down, so whoever waits on it
        // finds them filled in.
        results.loaded = true;
        results.ad = adAdapter;
        results.latch.countDown();
    }

    @Override
    public void onFailed(AdapterLoadError adapterLoadError, String message) {
        result.fail(adapterLoadError, message);
    }
}

/*
 * Holds one loaded interstitial, which InterstitialLoadCallback stores, and shows it while
 * forwarding its full-screen events to a mediation show listener.
 */
package mediation.adapter.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import errormapping.AdErrorMessages;

public class InterstitialAdWrapper implements InterstitialShowable {
    /**
     * InterstitialLoadCallback sets this on a successful load, and it is cleared once the ad is
     * shown, so each loaded ad can be shown only once.
     */
    public InterstitialAd ad;

    @Override
    public void show(Activity activity, final IMediationInterstitialShowListener listener) throws IllegalStateException {
        // Throws when nothing has been loaded yet or the loaded ad has already been shown.
        if (ad == null) throw new IllegalStateException();
        // The callback is installed before ad.show so that no event from the show is missed.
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
                // AD_NETWORK_ERROR. The message comes from AdErrorMessages.forShowError.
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
        ad.show(activity);
    }
}

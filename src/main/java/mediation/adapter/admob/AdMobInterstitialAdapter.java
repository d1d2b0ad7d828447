/*
 * Builds AdMob interstitials for the mediation layer: createAd reads the ad unit id and consent
 * extras from the configuration, each Ad builds its request once, load gives the SDK a callback
 * tied to the ad's own wrapper, and show plays whatever that wrapper holds.
 */
package mediation.adapter.admob;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

/**
 * AdMob's interstitial adapter: each ad loads through the ads SDK with the ad unit id and
 * consent extras of its configuration, and shows once through an {@link InterstitialAdWrapper}.
 */
public class AdMobInterstitialAdapter implements IMediationInterstitialAdapter {

    @Override
    public IMediationInterstitialAd createAd(Context context, MediationAdapterConfiguration configuration) {
        // ConsentBundleBuilder splits the configuration into the ad unit id and the extras that
        // this ad keeps for every load.
        return new Ad(context, new ConsentBundleBuilder(configuration));
    }

    public static class Ad implements IMediationInterstitialAd {
        public final Context context;
        public final String adUnitId;
        public final AdRequest request;
        /**
         * Each ad owns its own wrapper, which the load callback fills and show reads, so show
         * depends on a load having succeeded first.
         */
        public final InterstitialAdWrapper wrapper = new InterstitialAdWrapper();

        public Ad(Context context, ConsentBundleBuilder consent) {
            this.context = context;
            this.adUnitId = consent.adUnitId;
            // The request is built once here, so every load of this ad sends the same consent
            // extras under the AdMob adapter's network key.
            this.request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, consent.extras).build();
        }

        @Override
        public void load(IMediationInterstitialLoadListener listener) {
            // The callback gets both the wrapper and the listener, so it can store the loaded ad
            // and report the result.
            InterstitialAd.load(this.context, this.adUnitId, this.request, new InterstitialLoadCallback(this.wrapper, listener));
        }

        @Override
        public void show(Activity activity, IMediationInterstitialShowListener listener) {
            this.wrapper.show(activity, listener);
        }

        @Override
        public String getAdSourceInstance() {
            return this.adUnitId;
        }
    }
}

/*
 * Makes AppLovin interstitials: createAd keeps only the zone id, load takes the SDK from the
 * shared adapter and creates a fresh InterstitialAdListener to receive the ad, and show renders
 * that listener's ad through its dialog.
 */
package mediation.applovin;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

/**
 * Makes AppLovin interstitials of the configured zone, loaded and shown through an
 * {@link InterstitialAdListener} on the shared adapter's SDK.
 */
public class AppLovinInterstitialAdapter implements IMediationInterstitialAdapter {
    @Override
    public IMediationInterstitialAd createAd(Context context, MediationAdapterConfiguration configuration) {
        // Only the zone id is taken from the parsed configuration.
        return new Ad(context, AdapterConfig.fromConfiguration(configuration).zoneId);
    }

    public static class Ad implements IMediationInterstitialAd {
        public final Context context;
        public final String zoneId;
        /**
         * Stays null until a load finds the SDK initialized, so show relies on a load having run
         * first.
         */
        public InterstitialAdListener listener;

        public Ad(Context context, String zoneId) {
            this.context = context;
            this.zoneId = zoneId;
        }

        @Override
        public void load(IMediationInterstitialLoadListener loadListener) {
            AppLovinSdk sdk = AppLovinAdapter.INSTANCE.sdk;
            // An uninitialized SDK fails the load at once with a network error, and no listener is
            // created.
            if (sdk == null) {
                loadListener.onFailed(AdapterLoadError.ADAPTER_AD_NETWORK_ERROR, "AppLovin SDK is not initialized");
                return;
            }
            // A new listener is made on every load, which replaces any earlier ad state this Ad
            // held.
            this.listener = new InterstitialAdListener(this.context, sdk);
            this.listener.loadListener = loadListener;
            // Asks the SDK's ad service for the zone's next ad; the listener receives the outcome
            // and reports it to loadListener.
            sdk.getAdService().loadNextAdForZoneId(this.zoneId, this.listener);
        }

        @Override
        public void show(Activity activity, IMediationInterstitialShowListener showListener) {
            // The show listener is attached before rendering, so callbacks raised while the ad is
            // displayed reach it; both ad and dialog come from the listener that the load filled.
            this.listener.showListener = showListener;
            this.listener.dialog.showAndRender(this.listener.ad);
        }

        @Override
        public String getAdSourceInstance() {
            return this.zoneId;
        }
    }
}

/*
 * Makes AppLovin rewarded ads: createAd keeps only the zone id, load takes the SDK from the shared
 * adapter and preloads a fresh RewardedAdListener's incentivized ad, and show plays that ad with
 * the same listener.
 */
package mediation.applovin;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

/**
 * Makes AppLovin rewarded ads of the configured zone, loaded and shown through a
 * {@link RewardedAdListener} on the shared adapter's SDK.
 */
public class AppLovinRewardedAdapter implements IMediationRewardedAdapter {
    @Override
    public IMediationRewardedAd createAd(Context context, MediationAdapterConfiguration configuration) {
        // No context is kept, unlike the interstitial adapter, because the SDK object comes from
        // the shared adapter at load time.
        return new Ad(AdapterConfig.fromConfiguration(configuration).zoneId);
    }

    public static class Ad implements IMediationRewardedAd {
        public final String zoneId;
        public RewardedAdListener listener;

        public Ad(String zoneId) {
            this.zoneId = zoneId;
        }

        @Override
        public void load(IMediationRewardedLoadListener loadListener) {
            AppLovinSdk sdk = AppLovinAdapter.INSTANCE.sdk;
            // An uninitialized SDK fails the load at once with a network error, and no listener is
            // created.
            if (sdk == null) {
                loadListener.onFailed(AdapterLoadError.ADAPTER_AD_NETWORK_ERROR, "AppLovin SDK is not initialized");
                return;
            }
            // A new listener is made for each load, holding the incentivized ad for this zone.
            this.listener = new RewardedAdListener(sdk, this.zoneId);
            this.listener.loadListener = loadListener;
            // Preloading reports its result to the listener, which forwards it to loadListener.
            this.listener.incentivizedAd.preload(this.listener);
        }

        @Override
        public void show(Activity activity, IMediationRewardedShowListener showListener) {
            this.listener.showListener = showListener;
            // The show listener is set first; the one listener object is passed in all four
            // listener positions of show.
            this.listener.incentivizedAd.show(activity, this.listener, this.listener, this.listener, this.listener);
        }

        @Override
        public String getAdSourceInstance() {
            return this.zoneId;
        }
    }
}

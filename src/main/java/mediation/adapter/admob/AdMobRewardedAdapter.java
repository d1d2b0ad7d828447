/*
 * Builds AdMob rewarded ads for the mediation layer: createAd reads the ad unit id and consent
 * extras from the configuration, each Ad builds its request once, load gives the SDK a callback
 * tied to the ad's own wrapper, and show plays whatever that wrapper holds.
 */
package mediation.adapter.admob;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

/**
 * AdMob's rewarded adapter: each ad loads through the ads SDK with the ad unit id and
 * consent extras of its configuration, and shows once through a {@link RewardedAdWrapper}.
 */
public class AdMobRewardedAdapter implements IMediationRewardedAdapter {

    @Override
    public IMediationRewardedAd createAd(Context context, MediationAdapterConfiguration configuration) {
        // ConsentBundleBuilder splits the configuration into the ad unit id and the extras this ad
        // keeps.
        return new Ad(context, new ConsentBundleBuilder(configuration));
    }

    public static class Ad implements IMediationRewardedAd {
        public final Context context;
        public final String adUnitId;
        public final AdRequest request;
        /**
         * Each ad owns its own wrapper, which the load callback fills and show reads, so show
         * depends on a load having succeeded first.
         */
        public final RewardedAdWrapper wrapper = new RewardedAdWrapper();

        public Ad(Context context, ConsentBundleBuilder consent) {
            this.context = context;
            this.adUnitId = consent.adUnitId;
            // The request is built once, so every load of this ad repeats the same consent extras
            // under the AdMob adapter's network key.
            this.request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, consent.extras).build();
        }

        @Override
        public void load(IMediationRewardedLoadListener listener) {
            // The callback gets both the wrapper and the listener, so it can store the loaded ad
            // and report the result.
            RewardedAd.load(this.context, this.adUnitId, this.request, new RewardedLoadCallback(this.wrapper, listener));
        }

        @Override
        public void show(Activity activity, IMediationRewardedShowListener listener) {
            this.wrapper.show(activity, listener);
        }

        @Override
        public String getAdSourceInstance() {
            return this.adUnitId;
        }
    }
}

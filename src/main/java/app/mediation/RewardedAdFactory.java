/*
 * Serves as the waterfall's adapter factory for rewarded ads. For each network it asks the shared
 * MediationAdaptersManager for that network's rewarded adapter and wraps it in a
 * RewardedAdLoadAction. The action is also given this factory, whose context field is what the
 * load uses.
 */
package app.mediation;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;

import waterfall.AdAdapterFactory;
import waterfall.AdLoadAction;

/**
 * Creates a load action per ad network for rewarded ads, loading in this factory's context.
 */
public class RewardedAdFactory implements AdAdapterFactory<IMediationRewardedAd> {
    public final Context context;

    public RewardedAdFactory(Context context) {
        this.context = context;
    }

    @Override
    public AdLoadAction<IMediationRewardedAd> create(AdNetwork adNetwork) throws IllegalArgumentException {
        return new RewardedAdLoadAction(this, MediationAdaptersManager.INSTANCE.getRewardedAdAdapterForAdNetwork(adNetwork));
    }
}

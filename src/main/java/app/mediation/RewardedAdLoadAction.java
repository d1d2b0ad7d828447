/*
 * Loads one rewarded ad for a waterfall line item in the same steps as the interstitial action. It
 * copies the parameters, adds the current consents, creates the ad through the adapter with the
 * factory's context, and starts the load. The result reaches the LoadResult through a
 * RewardedLoadListenerAdapter.
 */
package app.mediation;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import waterfall.LoadAction;
import waterfall.LoadResult;

/**
 * Loads a Rewarded ad from a Rewarded adapter
 */
public final class RewardedAdLoadAction implements LoadAction
{
    /**
     * Stored as Object and cast back in load(). The only constructor takes a RewardedAdFactory and
     * an IMediationRewardedAdapter, so those casts match.
     */
    public final Object factory;
    public final Object adapter;

    @Override
    public void load(LoadResult result, Map parameters)
    {
        RewardedAdFactory factory = (RewardedAdFactory) this.factory;
        IMediationAdAdapter rewardedAdapter = (IMediationRewardedAdapter) this.adapter;
        Objects.requireNonNull(factory);
        HashMap adapterParameters = new HashMap(parameters);

        Map<DataPrivacyLaw, ConsentStatus> consents = DataPrivacy.getConsents(factory.context);

        final MediationAdapterConfiguration configuration = new MediationAdapterConfiguration(adapterParameters, consents);

        // A created ad that is not an IMediationRewardedAd makes this cast throw.
        IMediationRewardedAd ad = (IMediationRewardedAd) rewardedAdapter.createAd(factory.context, configuration);
        ad.load(new RewardedLoadListenerAdapter(result, ad));
    }

    public RewardedAdLoadAction(RewardedAdFactory factory, IMediationRewardedAdapter adapter) {
        this.factory = factory;
        this.adapter = adapter;
    }
}

/*
 * Loads one interstitial ad for a waterfall line item. It copies the line item parameters, adds
 * the current privacy consents, asks the adapter to create an ad for the factory's activity, and
 * starts loading it. The outcome arrives later through an InterstitialLoadCallback, which fills in
 * the shared LoadResult.
 */
package app.mediation;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdAdapter;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import waterfall.LoadAction;
import waterfall.LoadResult;

public final class InterstitialLoadAction implements LoadAction
{
    public final InterstitialAdFactory factory;
    public final IMediationInterstitialAdapter adapter;

    @Override
    public final void load(LoadResult result, Map parameters)
    {
        IMediationAdAdapter interstitialAdapter = this.adapter;
        Objects.requireNonNull(factory);
        // Parameters are copied into a new map for the adapter, and consents are read at load time
        // rather than when the action was built.
        HashMap adapterParameters = new HashMap(parameters);

        Map<DataPrivacyLaw, ConsentStatus> consents = DataPrivacy.getConsents(factory.activity);

        final MediationAdapterConfiguration adapterConfiguration = new MediationAdapterConfiguration(adapterParameters, consents);

        // The created ad must be an interstitial ad, otherwise the cast throws ClassCastException.
        IMediationInterstitialAd ad = (IMediationInterstitialAd) interstitialAdapter.createAd(factory.activity, adapterConfiguration);
        ad.load(new InterstitialLoadCallback(result, ad));
    }

    public InterstitialLoadAction(InterstitialAdFactory factory, IMediationInterstitialAdapter adapter) {
        this.factory = factory;
        this.adapter = adapter;
    }
}

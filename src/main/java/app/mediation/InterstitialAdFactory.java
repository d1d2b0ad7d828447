/*
 * Supplies interstitial load actions to the waterfall. For a given ad network it looks up the
 * interstitial adapter from MediationAdaptersManager's single instance and wraps it, together with
 * this factory, in an InterstitialLoadAction.
 */
package app.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;

import waterfall.AdAdapterFactory;
import waterfall.AdLoadAction;

public class InterstitialAdFactory implements AdAdapterFactory<IMediationInterstitialAd> {
    public final Activity activity;

    public InterstitialAdFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AdLoadAction<IMediationInterstitialAd> create(
            AdNetwork adNetwork
    ) throws IllegalArgumentException {
        IMediationInterstitialAdapter interstitialAdAdapterForAdNetwork =
                MediationAdaptersManager.INSTANCE.getInterstitialAdAdapterForAdNetwork(adNetwork);
        // The factory itself is passed, not the activity, so every action built here shares this
        // factory's activity field.
        return new InterstitialLoadAction(this, interstitialAdAdapterForAdNetwork);
    }
}

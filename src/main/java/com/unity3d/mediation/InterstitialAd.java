package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import app.analytics.ContextProto.AdUnitFormat;
import app.mediation.AdHolder;
import app.mediation.InterstitialAdFactory;
import waterfall.AdAdapterFactory;

/**
 * An interstitial ad unit: loads through the networks' interstitial adapters.
 */
public class InterstitialAd extends AdHolder<IMediationInterstitialLoadListener, IMediationInterstitialShowListener, IMediationInterstitialAd> {

    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    @Override
    public AdUnitFormat getAdFormat() {
        return AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL;
    }

    @Override
    public AdAdapterFactory<IMediationInterstitialAd> getAdLoaderFactory() {
        return new InterstitialAdFactory(activity);
    }
}

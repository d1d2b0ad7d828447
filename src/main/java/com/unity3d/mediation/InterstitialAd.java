/*
 * Interstitial ad unit built on AdHolder, which it fills in with the interstitial format and an
 * InterstitialAdFactory for its activity. load wraps the app's listener in a LoadCallback and
 * queues it behind SDK initialization through an SdkInitListener. show builds an
 * InterstitialShowListener from the unit's current state and hands it, with a failure callback, to
 * AdHolder's show. Mediation.initialize must have been called first, as it sets the
 * MediationServices.instance that load reads.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import ads.mediation.LoadCallback;
import app.analytics.ContextProto.AdUnitFormat;
import app.mediation.AdHolder;
import app.mediation.InterstitialAdFactory;
import app.mediation.InterstitialShowListener;
import app.mediation.MediationServices;
import app.mediation.SdkInitListener;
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
        // Makes a new factory on each call, bound to the activity given at construction.
        return new InterstitialAdFactory(activity);
    }

    /**
     * Loads an ad once the SDK has initialized (a load made before waits for it); listener hears
     * of the outcome. Throws IllegalArgumentException for a null listener.
     */
    public void load(final IInterstitialAdLoadListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        }
        // The callback maps the generic load outcome onto the app's interstitial listener and
        // passes this ad unit along.
        MediationServices.instance.sdk.addInitializationListener(new SdkInitListener(this, new LoadCallback() {
            @Override
            public void onLoaded() {
                listener.onInterstitialLoaded(InterstitialAd.this);
            }

            @Override
            public void onLoadFailed(LoadError error, String message) {
                listener.onInterstitialFailedLoad(InterstitialAd.this, error, message);
            }
        }));
    }

    /**
     * Shows the loaded ad; listener hears, on the UI thread, what happens to it. Throws
     * IllegalArgumentException for a null listener.
     */
    public void show(final IInterstitialAdShowListener listener) {
        // The lambda turns show failures into onInterstitialFailedShow; the Ref values are read
        // here, when show is called, and go into the show listener together with the game and
        // installation ids.
        show(listener == null ? null : (error, message) -> listener.onInterstitialFailedShow(this, error, message),
                new InterstitialShowListener(this, listener, eventReporter, analyticsReporter, lineItemIdRef.get(),
                        networkRef.get(), adUnitId, platformInfo.getGameId(), impressionData, sessionInfoRef.get(),
                        impressionReportingEnabled, requestIdRef.get(), usageTypeRef.get(), platformInfo.getInstallationId(), activity));
    }
}

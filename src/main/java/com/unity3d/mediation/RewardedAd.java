/*
 * Rewarded ad unit built on AdHolder, shaped like InterstitialAd but with the rewarded format, a
 * RewardedAdFactory and listeners that know of rewards. load queues the app's listener, wrapped in
 * a TaskAdapter, behind SDK initialization. show gives AdHolder's show a failure callback and a
 * RewardedShowListenerAdapter holding the unit's current state. Mediation.initialize must have
 * been called first, since load reads MediationServices.instance.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import ads.mediation.TaskAdapter;
import app.analytics.ContextProto.AdUnitFormat;
import app.mediation.AdHolder;
import app.mediation.MediationServices;
import app.mediation.RewardedAdFactory;
import app.mediation.RewardedShowListenerAdapter;
import app.mediation.SdkInitListener;
import waterfall.AdAdapterFactory;

/**
 * A rewarded ad unit: loads through the networks' rewarded adapters.
 */
public class RewardedAd extends AdHolder<IMediationRewardedLoadListener, IMediationRewardedShowListener, IMediationRewardedAd> {

    public RewardedAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    @Override
    public AdUnitFormat getAdFormat() {
        return AdUnitFormat.AD_UNIT_FORMAT_REWARDED;
    }

    @Override
    public AdAdapterFactory<IMediationRewardedAd> getAdLoaderFactory() {
        // Makes a fresh factory on each call, for the activity given at construction.
        return new RewardedAdFactory(activity);
    }

    /**
     * Loads an ad once the SDK has initialized (a load made before waits for it); listener hears
     * of the outcome. Throws IllegalArgumentException for a null listener.
     */
    public void load(IRewardedAdLoadListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        }
        // Unlike InterstitialAd, the listener goes to a TaskAdapter together with this ad unit
        // rather than to an inline callback.
        MediationServices.instance.sdk.addInitializationListener(new SdkInitListener(this, new TaskAdapter(listener, this)));
    }

    /**
     * Shows the loaded ad; listener hears, on the UI thread, what happens to it and of the reward.
     * Throws IllegalArgumentException for a null listener.
     */
    public void show(final IRewardedAdShowListener listener) {
        // Show failures reach onRewardedFailedShow through the lambda; the Ref values are taken as
        // they stand when show is called.
        show(listener == null ? null : (error, message) -> listener.onRewardedFailedShow(this, error, message),
                new RewardedShowListenerAdapter(this, listener, eventReporter, analyticsReporter, lineItemIdRef.get(),
                        networkRef.get(), adUnitId, platformInfo.getGameId(), impressionData, sessionInfoRef.get(),
                        impressionReportingEnabled, requestIdRef.get(), usageTypeRef.get(), platformInfo.getInstallationId(), activity));
    }
}

package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import app.analytics.ContextProto.AdUnitFormat;
import app.mediation.AdHolder;
import app.mediation.RewardedAdFactory;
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
        return new RewardedAdFactory(activity);
    }
}

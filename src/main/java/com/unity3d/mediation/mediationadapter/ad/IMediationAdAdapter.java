/*
 * createAd returns the ad with wildcard listener types; the interstitial and rewarded adapter
 * interfaces narrow what each is meant to return.
 */
package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

/**
 * An ad network's adapter for one ad format: makes a new ad object for each load.
 */
public interface IMediationAdAdapter {
    IMediationAd<?, ?> createAd(Context context, MediationAdapterConfiguration configuration);
}

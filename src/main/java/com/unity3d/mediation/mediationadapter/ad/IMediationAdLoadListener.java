/*
 * Base for the interstitial and rewarded load listeners, which add no methods of their own.
 */
package com.unity3d.mediation.mediationadapter.ad;

import com.unity3d.mediation.errors.AdapterLoadError;

/**
 * Told once whether a network ad loaded.
 */
public interface IMediationAdLoadListener {
    void onLoaded();

    void onFailed(AdapterLoadError error, String message);
}

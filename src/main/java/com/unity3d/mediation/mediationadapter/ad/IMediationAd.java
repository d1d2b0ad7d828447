/*
 * Generic over its load and show listener types, so interstitial and rewarded ads share one
 * contract; show needs the activity to display in.
 */
package com.unity3d.mediation.mediationadapter.ad;

import android.app.Activity;

/**
 * One network ad: loaded once through its load listener, then shown once through its show
 * listener.
 */
public interface IMediationAd<L extends IMediationAdLoadListener, S extends IMediationAdShowListener> {
    void load(L listener);

    void show(Activity activity, S listener);

    /**
     * The network's id of the ad source that filled this ad.
     */
    String getAdSourceInstance();
}

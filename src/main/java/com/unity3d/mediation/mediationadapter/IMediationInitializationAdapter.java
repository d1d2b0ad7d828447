package com.unity3d.mediation.mediationadapter;

import android.content.Context;

/**
 * An ad network's adapter for starting its SDK; each network registers one in
 * {@link MediationAdaptersManager}.
 */
public interface IMediationInitializationAdapter {
    /**
     * Starts the network's SDK and tells listener once whether it is ready.
     */
    void initialize(Context context, IMediationInitializationListener listener, MediationAdapterConfiguration configuration);
}

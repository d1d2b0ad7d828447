/*
 * Callbacks an initialization adapter fires; a failure brings an AdapterInitializationError and a
 * message.
 */
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.errors.AdapterInitializationError;

/**
 * Told once whether an adapter's initialization succeeded.
 */
public interface IMediationInitializationListener {
    void onInitialized();

    void onFailed(AdapterInitializationError error, String message);
}

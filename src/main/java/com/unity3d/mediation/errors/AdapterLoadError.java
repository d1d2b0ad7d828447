/*
 * Passed with a message to IMediationAdLoadListener.onFailed when a network ad fails to load.
 */
package com.unity3d.mediation.errors;

/**
 * Why an adapter failed to load an ad.
 */
public enum AdapterLoadError {
    NO_FILL,
    ADAPTER_AD_NETWORK_ERROR,
    ADAPTER_NOT_FOUND,
    TIMEOUT
}

/*
 * Used both by the app's show listeners and by the network show listeners' onFailed.
 */
package com.unity3d.mediation.errors;

/**
 * Why an ad failed to show.
 */
public enum ShowError {
    AD_NOT_LOADED,
    AD_NETWORK_ERROR
}

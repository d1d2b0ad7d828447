/*
 * Reported to an IMediationInitializationListener's onFailed, together with a message.
 */
package com.unity3d.mediation.errors;

/**
 * Why an adapter failed to initialize.
 */
public enum AdapterInitializationError {
    ADAPTER_NOT_FOUND,
    ADAPTER_PARAM_FAILURE
}

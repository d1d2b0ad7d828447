/*
 * Holds one reason only, so code that switches on it needs a single case.
 */
package com.unity3d.mediation.errors;

/**
 * Why the SDK failed to initialize.
 */
public enum SdkInitializationError {
    NETWORK_ERROR
}

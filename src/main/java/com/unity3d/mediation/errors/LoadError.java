/*
 * Reaches the app through the load listeners' failure callbacks, together with a message.
 */
package com.unity3d.mediation.errors;

/**
 * Why an ad failed to load.
 */
public enum LoadError {
    NO_FILL,
    NETWORK_ERROR,
    SDK_NOT_INITIALIZED,
    UNKNOWN
}

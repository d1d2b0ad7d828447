/*
 * Constant order matters, because code that reads the ordinal breaks if the constants are
 * reordered.
 */
package com.unity3d.mediation;

/**
 * The SDK's initialization state; read by ordinal too (2 is INITIALIZED).
 */
public enum InitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}

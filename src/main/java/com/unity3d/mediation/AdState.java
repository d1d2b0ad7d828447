/*
 * Lifecycle states of an ad unit, from unloaded through showing.
 */
package com.unity3d.mediation;

/**
 * Where an ad unit stands: load only starts from UNLOADED, show only from LOADED.
 */
public enum AdState {
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}

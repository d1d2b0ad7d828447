package com.unity3d.mediation.errors;

/**
 * Why an adapter failed to load an ad.
 */
public enum AdapterLoadError {
}

package com.unity3d.mediation.mediationadapter;

/**
 * The ad networks the SDK mediates.
 */
public enum AdNetwork {
    ADMOB,
    APPLOVIN
}

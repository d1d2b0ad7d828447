/*
 * The ad networks the SDK mediates, each mapped by its name to the mediation service's enum.
 */
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

/**
 * The ad networks the SDK mediates.
 */
public enum AdNetwork {
    ADMOB,
    APPLOVIN,
    FACEBOOK;

    /**
     * The network's name in the mediation service's messages.
     */
    public Enums.AdNetworkName asInitializationAdNetworkEnum() {
        // valueOf by name throws IllegalArgumentException when Enums.AdNetworkName has no constant
        // of the same name.
        return Enums.AdNetworkName.valueOf(name());
    }
}

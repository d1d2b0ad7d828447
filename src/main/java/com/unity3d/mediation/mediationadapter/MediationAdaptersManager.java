package com.unity3d.mediation.mediationadapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adapter.AdapterInfo;

/**
 * The adapters the app holds, one per ad network.
 */
public enum MediationAdaptersManager {
    INSTANCE;

    /**
     * The info of each network's adapter, put here as its adapter is set up.
     */
    public final Map<AdNetwork, AdapterInfo> adapterInfos = new ConcurrentHashMap<>();

    /**
     * Null when no adapter of adNetwork is held.
     */
    public AdapterInfo getInfoForAdNetwork(AdNetwork adNetwork) {
        return adNetwork == null ? null : adapterInfos.get(adNetwork);
    }
}

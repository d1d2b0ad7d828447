/*
 * Registry of ad network adapters, held as a single enum instance: the constructor registers the
 * built-in networks, register fills four concurrent maps keyed by AdNetwork, and the getters look
 * adapters up by format. Passing a null adapter to register removes that network's entry for the
 * format, so each map holds only the formats the network serves. The getters for each format throw
 * rather than return null, while getInfoForAdNetwork returns null for a network it does not hold.
 */
package com.unity3d.mediation.mediationadapter;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;

import com.applovin.sdk.AppLovinSdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adapter.AdapterInfo;
import mediation.adapter.admob.AdMobInitializationAdapter;
import mediation.adapter.admob.AdMobInterstitialAdapter;
import mediation.adapter.admob.AdMobRewardedAdapter;
import mediation.applovin.AppLovinInitializationAdapter;
import mediation.applovin.AppLovinInterstitialAdapter;
import mediation.applovin.AppLovinRewardedAdapter;

/**
 * The adapters the app holds, one per ad network: each network's adapter registers its info and
 * its initialization, interstitial and rewarded adapters here, and the SDK looks them up by
 * network.
 */
public enum MediationAdaptersManager {
    INSTANCE;

    /**
     * The info of each network's adapter, put here as its adapter is set up.
     */
    public final Map<AdNetwork, AdapterInfo> adapterInfos = new ConcurrentHashMap<>();

    /**
     * There is one map per role, so a network may be present in some maps and missing from others.
     */
    public final Map<AdNetwork, IMediationInitializationAdapter> initializationAdapters = new ConcurrentHashMap<>();
    public final Map<AdNetwork, IMediationInterstitialAdapter> interstitialAdapters = new ConcurrentHashMap<>();
    public final Map<AdNetwork, IMediationRewardedAdapter> rewardedAdapters = new ConcurrentHashMap<>();

    /**
     * Runs once, when INSTANCE is first used, so the listed networks are in place before any
     * lookup; the network SDK versions are read at that moment.
     */
    MediationAdaptersManager() {
        // The adapters the app ships with, one register call per ad network.
        register(new AdapterInfo(AdNetwork.ADMOB, AdMobInitializationAdapter.ADAPTER_VERSION, MobileAds.getVersionString()),
                new AdMobInitializationAdapter(), new AdMobInterstitialAdapter(), new AdMobRewardedAdapter());
        // No FACEBOOK adapter is registered here, so lookups for it throw unless another register
        // call adds one.
        register(new AdapterInfo(AdNetwork.APPLOVIN, AppLovinInitializationAdapter.VERSION, AppLovinSdk.VERSION),
                new AppLovinInitializationAdapter(), new AppLovinInterstitialAdapter(), new AppLovinRewardedAdapter());
    }

    /**
     * Null when no adapter of adNetwork is held.
     */
    public AdapterInfo getInfoForAdNetwork(AdNetwork adNetwork) {
        // Null is tested before get because ConcurrentHashMap rejects null keys.
        return adNetwork == null ? null : adapterInfos.get(adNetwork);
    }

    /**
     * Registers a network's adapter under info's network, replacing any earlier one; a format the
     * network does not serve is passed as null.
     */
    public void register(AdapterInfo info, IMediationInitializationAdapter initializationAdapter,
                         IMediationInterstitialAdapter interstitialAdapter, IMediationRewardedAdapter rewardedAdapter) {
        AdNetwork adNetwork = info.adNetwork;
        // info replaces any earlier info for the network, even when every adapter passed is null.
        adapterInfos.put(adNetwork, info);
        put(initializationAdapters, adNetwork, initializationAdapter);
        put(interstitialAdapters, adNetwork, interstitialAdapter);
        put(rewardedAdapters, adNetwork, rewardedAdapter);
    }

    /**
     * Throws IllegalArgumentException when adNetwork has no initialization adapter.
     */
    public IMediationInitializationAdapter getInitializationAdapterForAdNetwork(AdNetwork adNetwork) {
        return get(initializationAdapters, adNetwork, "initialization");
    }

    /**
     * Throws IllegalArgumentException when adNetwork has no interstitial adapter.
     */
    public IMediationInterstitialAdapter getInterstitialAdAdapterForAdNetwork(AdNetwork adNetwork) {
        return get(interstitialAdapters, adNetwork, "interstitial");
    }

    /**
     * Throws IllegalArgumentException when adNetwork has no rewarded adapter.
     */
    public IMediationRewardedAdapter getRewardedAdAdapterForAdNetwork(AdNetwork adNetwork) {
        return get(rewardedAdapters, adNetwork, "rewarded");
    }

    private static <T> void put(Map<AdNetwork, T> adapters, AdNetwork adNetwork, T adapter) {
        if (adapter == null) {
            // The entry is removed rather than set to null, since ConcurrentHashMap rejects null
            // values.
            adapters.remove(adNetwork);
        } else {
            adapters.put(adNetwork, adapter);
        }
    }

    private static <T> T get(Map<AdNetwork, T> adapters, AdNetwork adNetwork, String format) {
        // A null network is checked first because ConcurrentHashMap.get throws
        // NullPointerException on a null key; for example, get(rewardedAdapters, FACEBOOK,
        // "rewarded") finds nothing and throws "No rewarded adapter is registered for FACEBOOK."
        T adapter = adNetwork == null ? null : adapters.get(adNetwork);
        if (adapter == null) {
            throw new IllegalArgumentException("No " + format + " adapter is registered for " + adNetwork + ".");
        }
        return adapter;
    }
}

// Stand-in for AppLovin's loaded ad (ad service, not rebuilt).
package com.applovin.sdk;

/**
 * AppLovin's ad also has size and type getters.
 */
public interface AppLovinAd {
    String getZoneId();
}

// Stand-in for AppLovin's ad size (ad service, not rebuilt).
package com.applovin.sdk;

public final class AppLovinAdSize {
    /**
     * AppLovin also defines other sizes.
     */
    public static final AppLovinAdSize BANNER = new AppLovinAdSize();
}

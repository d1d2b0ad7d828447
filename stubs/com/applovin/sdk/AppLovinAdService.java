// Stand-in for AppLovin's ad service (ad service, not rebuilt): a zone's ad loads once the SDK has
// started; no zone is no-fill (204), a load before the start fails with -1.
package com.applovin.sdk;

public class AppLovinAdService {
    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    /**
     * Answers at once without the network, unlike AppLovin.
     */
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (!this.sdk.started) {
            listener.failedToReceiveAd(-1);
        } else if (zoneId == null || zoneId.trim().isEmpty()) {
            listener.failedToReceiveAd(204);
        } else {
            listener.adReceived(() -> zoneId);
        }
    }
}

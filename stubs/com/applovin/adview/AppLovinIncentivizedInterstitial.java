// Stand-in for AppLovin's rewarded (incentivized) interstitial (ad service, not rebuilt): preloads
// its zone's ad through the SDK's ad service; showing it calls back displayed, clicked, the server's
// verification (with an empty response), playback began and ended fully watched, then hidden.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private final AppLovinSdk sdk;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
        this.zoneId = zoneId;
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId, sdk);
    }

    public void preload(AppLovinAdLoadListener listener) {
        this.sdk.getAdService().loadNextAdForZoneId(this.zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                AppLovinIncentivizedInterstitial.this.ad = ad;
                listener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                listener.failedToReceiveAd(errorCode);
            }
        });
    }

    /**
     * Shows nothing and fires every callback at once in a fixed order, always verifying the
     * reward; AppLovin shows the ad and calls back only as the user acts.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        if (this.ad == null) {
            throw new IllegalStateException("No ad of zone " + this.zoneId + " is preloaded.");
        }
        displayListener.adDisplayed(this.ad);
        clickListener.adClicked(this.ad);
        rewardListener.userRewardVerified(this.ad, new HashMap<>());
        playbackListener.videoPlaybackBegan(this.ad);
        playbackListener.videoPlaybackEnded(this.ad, 100, true);
        displayListener.adHidden(this.ad);
    }
}

// Stand-in for AppLovin's interstitial dialog (ad service, not rebuilt): showing an ad calls back
// displayed, clicked and hidden in that order.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void setAdClickListener(AppLovinAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Always reports a click; AppLovin reports one only when the user clicks.
     */
    public void showAndRender(AppLovinAd ad) {
        this.displayListener.adDisplayed(ad);
        this.clickListener.adClicked(ad);
        this.displayListener.adHidden(ad);
    }
}

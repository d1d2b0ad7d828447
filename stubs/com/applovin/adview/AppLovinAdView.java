// Stand-in for AppLovin's banner view (ad service, not rebuilt): a plain placeholder that fills
// when it has a zone id and fails with no-fill (204) otherwise.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends TextView {
    private final String zoneId;
    private AppLovinAdLoadListener loadListener;

    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Fills at once with placeholder text; AppLovin fetches a banner from its servers and answers
     * later.
     */
    public void loadNextAd() {
        if (this.zoneId == null || this.zoneId.trim().isEmpty()) {
            this.loadListener.failedToReceiveAd(204);
            return;
        }
        this.setText("AppLovin Ad");
        this.setGravity(Gravity.CENTER);
        this.setTextColor(Color.WHITE);
        this.setBackgroundColor(Color.rgb(21, 101, 192));
        final String zone = this.zoneId;
        this.loadListener.adReceived(() -> zone);
    }
}

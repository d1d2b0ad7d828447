// Stand-in for AppLovin MAX's banner view (ad service, not rebuilt): a plain placeholder that
// fills when it has an ad unit id and fails with no-fill (204) otherwise.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class MaxAdView extends TextView {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills at once with placeholder text; AppLovin MAX fetches over the network and answers
     * later.
     */
    public void loadAd() {
        if (this.adUnitId == null || this.adUnitId.trim().isEmpty()) {
            this.listener.onAdLoadFailed(this.adUnitId, 204);
            return;
        }
        this.setText("AppLovin MAX Ad");
        this.setGravity(Gravity.CENTER);
        this.setTextColor(Color.WHITE);
        this.setBackgroundColor(Color.rgb(0, 131, 143));
        this.listener.onAdLoaded(this.adUnitId);
    }
}

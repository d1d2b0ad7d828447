// Stand-in for the ads SDK's banner view (ad service, not rebuilt): a plain placeholder
// that fills when it has an ad unit id and fails with no-fill otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // A blank id gives no fill here, while the SDK's AdView throws IllegalStateException when
        // the ad size or ad unit id is unset.
        if (this.adUnitId == null || this.adUnitId.trim().isEmpty()) {
            this.adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            return;
        }
        this.setText("AdMob Ad");
        this.setGravity(Gravity.CENTER);
        this.setTextColor(Color.WHITE);
        this.setBackgroundColor(Color.rgb(46, 125, 50));
        this.setHeight((int) (this.adSize.getHeight() * this.getResources().getDisplayMetrics().density));
        this.adListener.onAdLoaded();
    }
}

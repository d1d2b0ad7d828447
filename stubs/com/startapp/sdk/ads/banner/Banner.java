// Stand-in for the StartApp banner (ad service, not rebuilt): a plain placeholder that fills
// when it has an app id and fails otherwise.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {
    private final String appId;
    private final BannerListener listener;

    public Banner(Context context, String appId, BannerListener listener) {
        super(context);
        this.appId = appId;
        this.listener = listener;
    }

    public void loadAd() {
        if (this.appId == null || this.appId.trim().isEmpty()) {
            this.listener.onFailedToReceiveAd(this);
            return;
        }
        this.setText("StartApp Ad");
        this.setGravity(Gravity.CENTER);
        this.setTextColor(Color.WHITE);
        this.setBackgroundColor(Color.rgb(106, 27, 154));
        this.listener.onReceiveAd(this);
    }
}

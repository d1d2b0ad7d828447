// Stand-in for ironSource's SDK entry point (ad service, not rebuilt): a banner fills when it is
// loaded with an app key and fails with no-fill (606) otherwise.
package com.ironsource.mediationsdk;

import android.graphics.Color;
import android.view.Gravity;

public class IronSource {
    public static void loadBanner(IronSourceBannerLayout banner, String appKey) {
        if (appKey == null || appKey.trim().isEmpty()) {
            banner.listener.onBannerAdLoadFailed(606);
            return;
        }
        banner.setText("ironSource Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(230, 81, 0));
        banner.listener.onBannerAdLoaded();
    }
}

// Stand-in for ironSource's banner layout (ad service, not rebuilt): a plain placeholder.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.TextView;

public class IronSourceBannerLayout extends TextView {
    BannerListener listener;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public interface BannerListener {
        void onBannerAdLoaded();

        void onBannerAdLoadFailed(int errorCode);
    }
}

// Stand-in for Google Mobile Ads' reward of a rewarded ad (ad service, not rebuilt).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}

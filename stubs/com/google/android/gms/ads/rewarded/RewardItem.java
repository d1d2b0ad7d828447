// Stand-in for the ads SDK's reward of a rewarded ad (ad service, not rebuilt).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}

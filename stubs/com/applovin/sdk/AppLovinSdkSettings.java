// Stand-in for AppLovin's SDK settings (ad service, not rebuilt): none are read.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}

// Stand-in for AppLovin's privacy settings (ad service, not rebuilt): each flag set is kept in the
// app's preferences named PREFERENCES.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static final String PREFERENCES = "applovin_privacy";

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        set("has_user_consent", hasUserConsent, context);
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        set("is_age_restricted_user", isAgeRestrictedUser, context);
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        set("do_not_sell", doNotSell, context);
    }

    private static void set(String name, boolean value, Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(name, value).apply();
    }
}

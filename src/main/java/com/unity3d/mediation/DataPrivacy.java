/*
 * Saves and reads consents in one private preferences file, one string entry per law, with both
 * key and value being enum names.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;
import java.util.Map;

/**
 * The user's consents, kept per privacy law in the SDK's privacy preferences (the file that also
 * holds scrub_pii).
 */
public final class DataPrivacy {

    public static final String PREFERENCES = "unity_mediation_data+privacy";

    /**
     * Records the user's consent under law; read back by every later initialization and load.
     */
    public static void userGaveConsent(ConsentStatus status, DataPrivacyLaw law, Context context) {
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value, so a following getConsents sees it.
        preferences(context).edit().putString(law.name(), status.name()).apply();
    }

    /**
     * The recorded consents; a law with none recorded is left out.
     */
    public static Map<DataPrivacyLaw, ConsentStatus> getConsents(Context context) {
        SharedPreferences preferences = preferences(context);
        // EnumMap keeps the result in the laws' declaration order, GDPR before CCPA.
        Map<DataPrivacyLaw, ConsentStatus> consents = new EnumMap<>(DataPrivacyLaw.class);
        for (DataPrivacyLaw law : DataPrivacyLaw.values()) {
            String status = preferences.getString(law.name(), null);
            if (status != null) {
                // valueOf throws IllegalArgumentException if the stored value is not a
                // ConsentStatus name.
                consents.put(law, ConsentStatus.valueOf(status));
            }
        }
        return consents;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}

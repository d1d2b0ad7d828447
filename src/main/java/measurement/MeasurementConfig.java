/*
 * Reads settings from the app's manifest metadata, resolves typed flags against per-app override
 * text, and checks a system setting to detect a test environment. Every read asks the
 * PackageManager again, so nothing is cached. A missing package or absent metadata both yield an
 * empty Bundle instead of an exception.
 */
package measurement;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.o_2;

/**
 * The measurement config, a component of the runtime: the app's manifest settings, its flags with
 * their per-app overrides, and where it runs.
 */
public class MeasurementConfig extends o_2 {
    public ConfigOverrides overrides = new ConfigOverrides();

    public MeasurementConfig(l_2 a_6) {
        super(a_6);
    }

    /** Initializes it. */
    public void m() {
        initialize();
    }

    private Bundle manifestSettings() {
        try {
            Bundle metaData = this.a_6.a.getPackageManager()
                    .getApplicationInfo(this.a_6.a.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A null metadata block and an unknown package both give Bundle.EMPTY, so lookups
            // return null instead of throwing.
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }

    /** The manifest's boolean setting of key; null when it has none. */
    public Boolean getBooleanSetting(String key) {
        Bundle settings = manifestSettings();
        // containsKey separates an absent key from a stored false; getBoolean alone would return
        // false for both.
        return settings.containsKey(key) ? settings.getBoolean(key) : null;
    }

    public String getStringSetting(String key) {
        return manifestSettings().getString(key);
    }

    /** The flag's value for appId: with a null app id its default, else with the app's override. */
    public boolean isEnabled(String appId, ConfigFlag<Boolean> flag) {
        // A null appId skips the override map entirely. For example, remoteConfigCheck gives true
        // for a null app id, and false for an app whose override text is "no".
        return appId == null ? flag.get(null) : flag.get(this.overrides.getValue(appId, flag.key));
    }

    /** Whether the app runs in a test lab. */
    public boolean isTestEnvironment() {
        // Only the exact string "true" counts; a missing setting comes back null and gives false.
        return "true".equals(Settings.System.getString(this.a_6.a.getContentResolver(), "firebase.test.lab"));
    }

    /** Whether the manifest says if collection is enabled, which decides deferred collection. */
    public boolean hasDeferredCollectionDefault() {
        return getBooleanSetting("firebase_analytics_collection_enabled") != null;
    }
}

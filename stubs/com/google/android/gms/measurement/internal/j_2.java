// Stands in for the measurement preferences, a component of the runtime: the default event
// parameters (also w), and c, the preferences file, open once initialized, with the settings
// kept in it.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import measurement.ConsentSettings;

public class j_2 extends o_2 {
    public final BundlePref defaultEventParams = new BundlePref();

    /** A stored Bundle; get and set copy it. */
    public static class BundlePref {
        private Bundle value = new Bundle();

        public Bundle get() {
            return new Bundle(this.value);
        }

        public void set(Bundle value) {
            this.value = new Bundle(value);
        }

        public Bundle a() {
            return get();
        }
    }

    public SharedPreferences c;
    /** First open time. */
    public final LongPref e = new LongPref("first_open_time");
    /** The app instance id. */
    public final StringPref g = new StringPref("app_instance_id");
    /** Whether the runtime's start completed. */
    public final BooleanPref n = new BooleanPref("start_complete");
    /** The active feature rollouts. */
    public final StringPref t = new StringPref("feature_rollouts");
    /** The consent last reported to the consent tracker. */
    public final StringPref u = new StringPref("tracked_consent");
    /** The default event parameters. */
    public final BundlePref w = this.defaultEventParams;

    public j_2(l_2 a_6) {
        super(a_6);
    }

    /** Initializes it. */
    public void m() {
        initialize();
    }

    @Override
    public void j() {
        this.c = this.a_6.a.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences n() {
        g();
        return this.c;
    }

    /** The stored consent. */
    public ConsentSettings s() {
        return ConsentSettings.fromString(n().getString("consent_settings", "G1"));
    }

    /** Whether a consent from source may replace the stored one: a lower source ranks higher. */
    public boolean r(int source) {
        return source <= n().getInt("consent_source", 100);
    }

    /** Stores whether analytics collection is deferred. */
    public void t(boolean deferred) {
        n().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** The stored measurement enabled setting; null when none. */
    public Boolean p() {
        return n().contains("measurement_enabled") ? n().getBoolean("measurement_enabled", true) : null;
    }

    public void o(Boolean enabled) {
        SharedPreferences.Editor editor = n().edit();
        if (enabled == null) {
            editor.remove("measurement_enabled");
        } else {
            editor.putBoolean("measurement_enabled", enabled);
        }
        editor.apply();
    }

    public class LongPref {
        private final String key;

        LongPref(String key) {
            this.key = key;
        }

        public long a() {
            return n().getLong(this.key, 0L);
        }

        public void b(long value) {
            n().edit().putLong(this.key, value).apply();
        }
    }

    public class StringPref {
        private final String key;

        StringPref(String key) {
            this.key = key;
        }

        public String a() {
            return n().getString(this.key, null);
        }

        public void b(String value) {
            n().edit().putString(this.key, value).apply();
        }
    }

    public class BooleanPref {
        private final String key;

        BooleanPref(String key) {
            this.key = key;
        }

        public void b(boolean value) {
            n().edit().putBoolean(this.key, value).apply();
        }
    }
}

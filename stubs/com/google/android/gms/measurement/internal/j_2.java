// Stands in for the measurement preferences, a component of the runtime: c is the preferences
// file, open once initialized; the fields are the settings kept in it.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import measurement.ConsentSettings;

public class j_2 extends o_2 {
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
    public final BundlePref w = new BundlePref("default_event_parameters");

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

    /** A Bundle of string values, kept as a JSON object; unreadable JSON gives an empty Bundle. */
    public class BundlePref {
        private final String key;

        BundlePref(String key) {
            this.key = key;
        }

        public Bundle a() {
            Bundle bundle = new Bundle();
            try {
                JSONObject json = new JSONObject(n().getString(this.key, "{}"));
                for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                    String name = names.next();
                    bundle.putString(name, json.getString(name));
                }
            } catch (JSONException e) {
                bundle.clear();
            }
            return bundle;
        }
    }
}

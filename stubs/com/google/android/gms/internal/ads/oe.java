// Stands in for the ads SDK's rewarded mediation initializer: the app context (a), the rewarded
// ad state (c, whose b holds the current rewarded ad) and the adapter registry (d).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.task.MediationAdapterEntry;

public class oe {
    /** The rewarded ad state. */
    public static class State {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }

    /** Adapters by class name. */
    public static class Registry {
        public final Map<String, MediationAdapterEntry> entries = new HashMap<>();

        public MediationAdapterEntry a(String adapterClass, JSONObject options) {
            return this.entries.get(adapterClass);
        }
    }

    public Context a;
    public final State c = new State();
    public final Registry d = new Registry();
}

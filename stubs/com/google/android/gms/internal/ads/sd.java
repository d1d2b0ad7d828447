// Stands in for the ads SDK's video view listener: it keeps the player errors it is told of.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import app.task.PlayerListener;

public class sd implements PlayerListener, app.task.PlaybackListener {
    public final List<String> errors = new ArrayList<>();

    public void h(String what, String extra) {
        this.errors.add(what + ": " + extra);
    }

    /** How often the player said it is ready to play. */
    public int readyCount;

    public void e() {
        this.readyCount++;
    }

    /** The events it is told of, each as "event key=value key=value". */
    public final List<String> events = new ArrayList<>();

    public void c(String event, String key1, String value1, String key2, String value2) {
        this.events.add(event + " " + key1 + "=" + value1 + " " + key2 + "=" + value2);
    }
}

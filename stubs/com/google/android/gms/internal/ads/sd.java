// Stands in for the ads SDK's video view listener: it keeps the player errors it is told of.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import app.task.PlayerListener;

public class sd implements PlayerListener {
    public final List<String> errors = new ArrayList<>();

    public void h(String what, String extra) {
        this.errors.add(what + ": " + extra);
    }
}

// Stands in for the video player's message: a type and payload for a target, delivered once.
package com.google.android.gms.internal.ads;

import app.task.PlayerException;

public class n0_2 {
    /** Receives a delivered message. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }

    public Target a;
    public int b;
    public Object c;
    public boolean d;
}

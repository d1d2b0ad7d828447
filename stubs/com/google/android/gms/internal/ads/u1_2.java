// Stands in for the video player's media loader: e is the listener told about its loads.
package com.google.android.gms.internal.ads;

import app.task.LoadListener;

public class u1_2 {
    public LoadListener e;
}

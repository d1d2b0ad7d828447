// Stands in for the video player's media loader: e is the listener told about its loads.
package com.google.android.gms.internal.ads;

import app.task.LoadListener;

public class u1_2 {
    public LoadListener e;

    /** A sample queue of one track: f discards the samples it holds. */
    public static class Queue {
        public final java.util.List<Object> samples = new java.util.ArrayList<>();

        public void f() {
            this.samples.clear();
        }
    }

    /** The sample queues by track id. */
    public final android.util.SparseArray<Queue> n = new android.util.SparseArray<>();
}

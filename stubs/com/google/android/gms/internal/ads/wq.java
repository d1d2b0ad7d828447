// Stands in for the video player's progressive media extractor: the seek table it got (v), its
// duration (w), whether the stream is indefinite (x) and its data type (y), told to f; s is set
// once it is prepared.
package com.google.android.gms.internal.ads;

import app.task.SeekTable;

public class wq {
    /** Hears of the source's duration and seekability. */
    public interface Listener {
        void p(long durationUs, boolean seekable, boolean indefinite);
    }

    public SeekTable v;
    public Object o;
    public long w;
    public long C = -1L;
    public boolean x;
    public int y;
    public Listener f;
    public boolean s;

    /** Finishes preparation. */
    public void p() {
        this.s = true;
    }
}

// Stands in for the video player's value source: an int value guarded by the lock c.
package com.google.android.gms.internal.ads;

public class r0_2 {
    public final Object c = new Object();
    public int d;
}

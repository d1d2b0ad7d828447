// Stand-in for the ads SDK's data source that reads a prefix before an upstream source (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public class yd implements c2_2 {
    public final b2_2 prefix;
    public final int prefixLength;
    public final c2_2 upstream;

    public yd(b2_2 prefix, int prefixLength, c2_2 upstream) {
        this.prefix = prefix;
        this.prefixLength = prefixLength;
        this.upstream = upstream;
    }
}

// Stand-in for the ads SDK's byte array data source (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public class b2_2 implements c2_2 {
    public final byte[] data;

    public b2_2(byte[] data) {
        this.data = data;
    }
}

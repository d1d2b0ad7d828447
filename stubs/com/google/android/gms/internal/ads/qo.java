// Stands in for the ads SDK's immutable byte string: b is the empty one.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public class qo {
    public static final qo b = new qo(new byte[0]);

    private final byte[] bytes;

    public qo(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public int size() {
        return this.bytes.length;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(this.bytes, this.bytes.length);
    }
}

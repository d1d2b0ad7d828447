// Stands in for a media loader's extractor holder: c releases the extractor it holds.
package com.google.android.gms.internal.ads;

public class ec {
    public Object extractor;

    public void c() {
        this.extractor = null;
    }
}

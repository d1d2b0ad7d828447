// Stands in for the measurement preferences: the stored default event parameters.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class j_2 {
    public final BundlePref defaultEventParams = new BundlePref();

    /** A stored Bundle; get and set copy it. */
    public static class BundlePref {
        private Bundle value = new Bundle();

        public Bundle get() {
            return new Bundle(this.value);
        }

        public void set(Bundle value) {
            this.value = new Bundle(value);
        }
    }
}

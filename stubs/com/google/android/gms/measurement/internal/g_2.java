// Stands in for the measurement runtime's local store, a component of the runtime.
package com.google.android.gms.measurement.internal;

public class g_2 extends o_2 {
    public g_2(l_2 a_6) {
        super(a_6);
    }
}

// Stands in for a part of the measurement runtime: a_6 is the runtime it belongs to.
package com.google.android.gms.measurement.internal;

public abstract class o_2 {
    public final l_2 a_6;

    protected o_2(l_2 a_6) {
        this.a_6 = a_6;
    }
}

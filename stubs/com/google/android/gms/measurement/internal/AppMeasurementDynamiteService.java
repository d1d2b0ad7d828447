// Stands in for the measurement service entry point: a is the measurement runtime it serves.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public final l_2 a;

    public AppMeasurementDynamiteService(l_2 a) {
        this.a = a;
    }
}

/*
 * Keeps a reference to the runtime it was created for, fixed at construction.
 */
package measurement;

import com.google.android.gms.measurement.internal.l_2;

/**
 * The worker of a started measurement runtime.
 */
public class MeasurementWorker {
    public final l_2 runtime;

    public MeasurementWorker(l_2 runtime) {
        this.runtime = runtime;
    }
}

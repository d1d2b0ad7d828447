/*
 * Keeps the runtime and the error listener that the default-parameter work needs, both fixed at
 * construction.
 */
package analytics;

import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.s_2;

/**
 * Sets the default parameters of analytics events; errors go to errorListener.
 */
public final class EventParamsManager {
    public final l_2 runtime;
    public final s_2.ErrorListener errorListener;

    public EventParamsManager(l_2 runtime, s_2.ErrorListener errorListener) {
        this.runtime = runtime;
        this.errorListener = errorListener;
    }
}

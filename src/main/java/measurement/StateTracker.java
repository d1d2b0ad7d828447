/*
 * Holds the reported states in a plain HashMap keyed by name. The j override empties that map, and
 * l only delegates to h.
 */
package measurement;

import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.o_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the states the runtime reports, by name; its start clears them.
 */
public class StateTracker extends o_2 {
    public final Map<String, Object> states = new HashMap<>();

    public StateTracker(l_2 a_6) {
        super(a_6);
    }

    /** Registers and initializes it. */
    public void l() {
        h();
    }

    @Override
    public void j() {
        this.states.clear();
    }
}

/*
 * Tracks one ad unit's state in an AtomicReference so threads see each other's updates.
 */
package ads.mediation;

import com.unity3d.mediation.AdState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The state of one ad unit, starting UNLOADED.
 */
public class AdStateHolder {
    public final String adUnitId;
    public final AtomicReference<AdState> state = new AtomicReference<>(AdState.UNLOADED);

    public AdStateHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setState(AdState state) {
        // Sets the new state unconditionally; no transition between states is checked.
        this.state.set(state);
    }
}

/*
 * Pairs an adapter with the listener of its initialization, both untyped and fixed at
 * construction.
 */
package app.task;

/** A mediation adapter with the listener of its initialization. */
public class MediationAdapterEntry {
    public final Object adapter;
    public final Object listener;

    public MediationAdapterEntry(Object adapter, Object listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}

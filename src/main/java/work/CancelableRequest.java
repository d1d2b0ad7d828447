/*
 * Holds only the future whose state shows whether the request still runs.
 */
package work;

import futures.CancelableFuture;

/**
 * A request in flight; state tells whether it is still running.
 */
public class CancelableRequest {
    public final CancelableFuture<?> state;

    public CancelableRequest(CancelableFuture<?> state) {
        this.state = state;
    }
}

/*
 * Defers one result delivery as a Runnable. Each constructor sets a kind and two untyped values,
 * and run casts them back by kind. Kind 0 passes a load exception and its callback to
 * AdHolder.reportLoadError. Kind 1 may cancel a pending result, and kind 2 hands a result to the
 * listener stored as a map entry's key.
 */
package app.mediation;

import ads.mediation.LoadCallback;

import java.util.Map;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object state;
    public final Object state2;

    public ResultRunnable(LoadCallback loadCallback, LoadErrorException loadErrorException) {
        this.kind = 0;
        this.state = loadCallback;
        this.state2 = loadErrorException;
    }

    public ResultRunnable(work.CancelableRequest cancelableRequest, async.PendingResult pendingResult) {
        this.kind = 1;
        this.state = cancelableRequest;
        this.state2 = pendingResult;
    }

    public ResultRunnable(Map.Entry entry, events.Result result) {
        this.kind = 2;
        this.state = entry;
        this.state2 = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdHolder.reportLoadError((LoadCallback) this.state, (LoadErrorException) this.state2);
                return;
            case 1:
                work.CancelableRequest cancelableRequest = (work.CancelableRequest) this.state;
                async.PendingResult pendingResult = (async.PendingResult) this.state2;
                // Cancels only while the request's state is Running; in any other state the
                // pending result is left untouched.
                if (cancelableRequest.state.kind instanceof futures.CancelableFuture.Running) {
                    ((futures.CancelableFuture) pendingResult).cancel(true);
                    return;
                }
                return;
            default:
                Map.Entry entry = (Map.Entry) this.state;
                events.Result result = (events.Result) this.state2;
                ((events.Listener) entry.getKey()).onResult(result);
                return;
        }
    }
}

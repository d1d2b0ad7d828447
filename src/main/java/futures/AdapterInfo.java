/*
 * Reads the future once and hands the outcome to exactly one callback method: onResult or onError.
 */
package futures;

import java.util.concurrent.ExecutionException;

import task.ListenableTask;
import task.ResultCallback;

/**
 * Listener of a finished future: hands its value or its failure to the callback.
 */
public class AdapterInfo implements Runnable {
    private final ListenableTask future;
    private final ResultCallback callback;

    public AdapterInfo(ListenableTask future, ResultCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = this.future.get();
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException, so the callback sees the task's own failure rather
            // than the wrapper.
            this.callback.onError(e.getCause());
            return;
        } catch (Exception e) {
            // Any other exception from get is passed on unwrapped.
            this.callback.onError(e);
            return;
        }
        this.callback.onResult(value);
    }
}

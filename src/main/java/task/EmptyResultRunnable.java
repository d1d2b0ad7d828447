/*
 * Reports null once per run; a CompletionCallback that receives it forwards nothing and only
 * finishes its loader.
 */
package task;

/**
 * Reports a request with nothing to load as one empty result.
 */
public class EmptyResultRunnable implements Runnable {
    private final ResultCallback callback;

    public EmptyResultRunnable(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onResult(null);
    }
}

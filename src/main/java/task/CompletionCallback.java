/*
 * Ends a chain: a non-null result or any error goes to the wrapped callback, and in both cases the
 * loader is finished afterwards. Any ChainStep still holding that loader then stops handing on its
 * next load.
 */
package task;

/**
 * End of a chain of loads: reports the last value or failure, then finishes the loader.
 */
public class CompletionCallback implements ResultCallback {
    private final MediaLoader loader;
    private final ResultCallback callback;

    public CompletionCallback(MediaLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            this.callback.onResult(result);
        }
        MediaLoader.finish(this.loader);
    }

    @Override
    public void onError(Throwable error) {
        this.callback.onError(error);
        MediaLoader.finish(this.loader);
    }
}

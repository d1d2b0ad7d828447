/*
 * Called with the previous load's value, it reports a non-null value to the callback and then
 * checks the shared loader's volatile finished flag. Once the loader is finished it returns
 * uj.d(null) in place of next; otherwise it returns next so the chain goes on.
 */
package task;

import com.google.android.gms.internal.ads.uj;

import java.util.function.Function;

/**
 * One step of a chain of loads: reports what the previous load gave and goes on with the next,
 * unless the loader has finished meanwhile.
 */
public class ChainStep implements Function<Object, ListenableTask> {
    private final MediaLoader loader;
    private final ResultCallback callback;
    private final ListenableTask next;

    public ChainStep(MediaLoader loader, ResultCallback callback, ListenableTask next) {
        this.loader = loader;
        this.callback = callback;
        this.next = next;
    }

    @Override
    public ListenableTask apply(Object previous) {
        // Null, the value FailureForwarder leaves after reporting a failure, is not reported as a
        // result.
        if (previous != null) {
            this.callback.onResult(previous);
        }
        if (this.loader.finished) {
            return uj.d(null);
        }
        return this.next;
    }
}

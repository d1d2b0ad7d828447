/*
 * Turns a failure into a null value after reporting it to the callback. As a Function from
 * Throwable it fits a future's exceptionally step, and ChainStep skips the null it leaves.
 */
package task;

import java.util.function.Function;

/**
 * Reports a failed load to the callback and lets the chain go on without a value.
 */
public class FailureForwarder implements Function<Throwable, Object> {
    private final ResultCallback callback;

    public FailureForwarder(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Throwable error) {
        this.callback.onError(error);
        return null;
    }
}

/*
 * Pairs a listener with the executor it must be called on; both are fixed at construction.
 */
package task;

import java.util.concurrent.Executor;

/**
 * A listener with the executor it is called on.
 */
public class ExecutorBound<T> {
    public final T listener;
    public final Executor executor;

    public ExecutorBound(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

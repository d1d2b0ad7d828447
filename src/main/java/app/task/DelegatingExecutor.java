/*
 * Adapts a plain Executor to TaskExecutor, passing every task straight on with no queue of its
 * own.
 */
package app.task;

import java.util.concurrent.Executor;

/**
 * A task executor that hands each task to the executor it wraps.
 */
public class DelegatingExecutor implements TaskExecutor {
    private final Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        // Threading belongs to the delegate, and anything it throws reaches the caller.
        this.delegate.execute(task);
    }
}

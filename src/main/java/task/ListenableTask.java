/*
 * Adds executor-bound listeners to CompletableFuture and keeps that type for derived stages.
 */
package task;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * A future that runs listeners on a given executor once it is done.
 */
public class ListenableTask<V> extends CompletableFuture<V> {

    public void addListener(Runnable listener, Executor executor) {
        // whenComplete fires on a value or an error alike; the listener is always handed to
        // executor, even when the future was already done.
        whenComplete((value, error) -> executor.execute(listener));
    }

    /**
     * Makes derived stages such as thenApply return ListenableTask as well.
     */
    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return new ListenableTask<>();
    }
}

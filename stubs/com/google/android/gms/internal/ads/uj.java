// Stands in for the ads SDK's future and error utilities.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

import task.ListenableTask;

import failures.AdFailure;

public class uj {
    /** The error code of a failure; 0 (internal error) for any other throwable. */
    public static int a(Throwable failure) {
        return failure instanceof AdFailure ? ((AdFailure) failure).code : 0;
    }

    /** A future already completed with value. */
    public static ListenableTask d(Object value) {
        ListenableTask task = new ListenableTask();
        task.complete(value);
        return task;
    }

    /** Replaces a failure of the given type with what the function makes of it, on the executor. */
    public static ListenableTask y(ListenableTask<Object> future, Class<? extends Throwable> type, Function<Throwable, ?> fallback, Executor executor) {
        return (ListenableTask) future.handleAsync((value, error) -> {
            if (error == null) {
                return value;
            }
            Throwable cause = error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
            if (!type.isInstance(cause)) {
                throw new CompletionException(cause);
            }
            return fallback.apply(cause);
        }, executor);
    }

    /** Continues with the future the function returns for the value, on the executor. */
    public static ListenableTask A(ListenableTask<Object> future, Function<Object, ListenableTask> next, Executor executor) {
        return (ListenableTask) future.thenComposeAsync(value -> (ListenableTask<Object>) next.apply(value), executor);
    }

    /** Waits for every future, failed or not. */
    public static Combiner D(List<ListenableTask> futures) {
        return new Combiner(futures);
    }

    public static final class Combiner {
        private final List<ListenableTask> futures;

        Combiner(List<ListenableTask> futures) {
            this.futures = futures;
        }

        /** Runs the callable on the executor once every future is done. */
        public ListenableTask b(Callable<?> combiner, Executor executor) {
            ListenableTask all = new ListenableTask();
            CompletableFuture.allOf(this.futures.toArray(new CompletableFuture[0])).whenComplete((value, error) -> all.complete(null));
            return (ListenableTask) all.thenApplyAsync(ignored -> {
                try {
                    return combiner.call();
                } catch (Exception e) {
                    throw new CompletionException(e);
                }
            }, executor);
        }
    }
}

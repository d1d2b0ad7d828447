/*
 * CompletableFuture with named setters; only the first set or setError takes effect and returns
 * true.
 */
package app.task;

import java.util.concurrent.CompletableFuture;

/**
 * A result to come: completed once, with a value or with an error.
 */
public class ResultSlot extends CompletableFuture<ResultValue> {

    public boolean set(ResultValue value) {
        return complete(value);
    }

    public boolean setError(Exception error) {
        return completeExceptionally(error);
    }
}

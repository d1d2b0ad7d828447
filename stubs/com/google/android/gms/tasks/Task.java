// Stands in for the services library's Task: the result of an asynchronous call, filled in by its
// TaskCompletionSource.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;

    synchronized void complete(TResult result, Exception exception) {
        if (this.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
    }

    public synchronized boolean isComplete() {
        return this.complete;
    }

    /** The result; fails while the task is running and, wrapping its exception, when it failed. */
    public synchronized TResult getResult() {
        if (!this.complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (this.exception != null) {
            // A failed task throws a plain RuntimeException here, where the library throws its
            // subclass RuntimeExecutionException.
            throw new RuntimeException(this.exception);
        }
        return this.result;
    }
}

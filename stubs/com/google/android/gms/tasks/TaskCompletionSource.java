// Stands in for the services library's TaskCompletionSource: the producer side of a Task, which completes it
// once with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return this.task;
    }

    public void setResult(TResult result) {
        this.task.complete(result, null);
    }

    public void setException(Exception exception) {
        // A null exception completes the task as a success here; the library rejects null.
        this.task.complete(null, exception);
    }
}

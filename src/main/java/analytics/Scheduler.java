/*
 * Posts analytics work to one looper's thread and checks that callers are on it.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs analytics work on the thread of its looper.
 */
public final class Scheduler {
    private final Handler handler;

    public Scheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void post(Runnable task) {
        this.handler.post(task);
    }

    public void checkOnThread() {
        // On a thread without a looper, myLooper returns null, so the check throws there too.
        if (Looper.myLooper() != this.handler.getLooper()) {
            throw new IllegalStateException("Call expected from the analytics worker thread");
        }
    }
}

/*
 * A cached pool starts a new thread when none is idle and reuses idle ones. Each thread is named
 * "ads-background", and the pool is wrapped in a DelegatingExecutor.
 */
package app.task;

import java.util.concurrent.Executors;

/**
 * The executors the ads code runs its work on; background is a pool of daemon threads.
 */
public final class AdExecutors {
    public static TaskExecutor background = new DelegatingExecutor(Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    }));

    private AdExecutors() {
    }
}

/*
 * Shares one cached thread pool for ads work; its threads are all named ads-background and are
 * daemons, so they never keep the JVM alive.
 */
package task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors the ads code runs its work on.
 */
public final class AdExecutors {
    public static final Executor background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    });
}

/*
 * Holds the executor that loads run on and a finished flag that finish sets and nothing here
 * clears. Because the flag is volatile, ChainStep sees the change at once from other threads.
 */
package task;

import java.util.concurrent.Executor;

/**
 * Loads media on its executor until finished.
 */
public class MediaLoader {
    public final Executor executor;
    public volatile boolean finished;

    public MediaLoader(Executor executor) {
        this.executor = executor;
    }

    public static void finish(MediaLoader loader) {
        loader.finished = true;
    }
}

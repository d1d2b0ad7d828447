/*
 * WaterfallRunner returns the executor it was built with.
 */
package waterfall;

import java.util.concurrent.ExecutorService;

/**
 * Gives the executor that waterfall loads run on.
 */
public interface TaskExecutorProvider {
    ExecutorService getExecutor();
}

/*
 * Shares one executor and one diagnostics tracker with its AdapterLoadTasks, which read
 * diagnostics directly. getExecutor returns the executor as given, and nothing here shuts it down.
 */
package waterfall;

import java.util.concurrent.ExecutorService;

import diagnostics.AdEventTracker;

/**
 * Runs waterfall loads ({@link AdapterLoadTask}) on the SDK's executor and reports their depth and
 * failed line items to diagnostics.
 */
public class WaterfallRunner implements TaskExecutorProvider {
    public final ExecutorService executor;
    public final AdEventTracker diagnostics;

    public WaterfallRunner(ExecutorService executor, AdEventTracker diagnostics) {
        this.executor = executor;
        this.diagnostics = diagnostics;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }
}

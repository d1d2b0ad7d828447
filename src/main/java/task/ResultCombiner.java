/*
 * Reads every future in list order into a new list, putting fallback where a future failed or was
 * cancelled.
 */
package task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Collects the values of finished futures in order; a failed one gives the fallback.
 */
public class ResultCombiner implements Callable<List<Object>> {
    private final List<ListenableTask> futures;
    private final Object fallback;

    public ResultCombiner(List<ListenableTask> futures, Object fallback) {
        this.futures = futures;
        this.fallback = fallback;
    }

    @Override
    public List<Object> call() {
        List<Object> results = new ArrayList<>(this.futures.size());
        for (ListenableTask future : this.futures) {
            // join blocks on a future that is not yet done, so call this only after all of them
            // are complete. For example, ["a", failed, "c"] with fallback null gives ["a", null,
            // "c"].
            results.add(future.isCompletedExceptionally() ? this.fallback : future.join());
        }
        return results;
    }
}

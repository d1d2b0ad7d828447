/*
 * Blocks the thread it runs on: for each line item in order it asks the factory for a load action,
 * waits up to timeout ms on the result's latch, and stops at the first fill. Diagnostics get the
 * total depth first, a failure report for each miss, and the loaded depth on a fill. The callback
 * gets a matching onFailure for each miss and then onSuccess or onWaterfallFailed. In the worst
 * case the thread waits total times timeout, so three items at 5000 ms take 15 s.
 */
package waterfall;

import android.os.SystemClock;

import com.unity3d.mediation.errors.AdapterLoadError;

import java.util.concurrent.TimeUnit;

/**
 * Loads one waterfall: line item after line item until one fills, waiting at most timeout ms for
 * each. Each failed line item is reported and told to the callback, then the first to fill, or,
 * when none fills, the waterfall's failure.
 */
public class AdapterLoadTask<A> implements Runnable {
    public final WaterfallRunner runner;
    public final AdapterCallback<A> callback;
    public final AdAdapterFactory<A> factory;
    public final Waterfall waterfall;
    public final String instanceId;
    public final String gameId;
    public final String adUnitId;
    public final long timeout;

    public AdapterLoadTask(WaterfallRunner runner, AdapterCallback<A> callback, AdAdapterFactory<A> factory,
                           Waterfall waterfall, String instanceId, String gameId, String adUnitId, long timeout) {
        this.runner = runner;
        this.callback = callback;
        this.factory = factory;
        this.waterfall = waterfall;
        this.instanceId = instanceId;
        this.gameId = gameId;
        this.adUnitId = adUnitId;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        int total = waterfall.lineItems.size();
        runner.diagnostics.reportWaterfallTotalDepth(gameId, adUnitId, instanceId, waterfall.waterfallId, total);
        // depth counts from 1, so a fill on the second of three items reports depth 2 of 3 after
        // one onFailure.
        int depth = 0;
        for (LineItem lineItem : waterfall.lineItems) {
            depth++;
            // Taken before the load and passed to the failure report.
            long start = SystemClock.elapsedRealtime();
            LoadResult<A> result = load(lineItem);
            if (result.loaded) {
                runner.diagnostics.reportWaterfallLoadedDepth(gameId, adUnitId, instanceId, waterfall.waterfallId, total, depth);
                callback.onSuccess(result.ad, lineItem.lineItemId, lineItem.adNetwork, new AdapterResult(lineItem),
                        lineItem.lineItemUsageType);
                // Returning skips the remaining items and the waterfall failure.
                return;
            }
            runner.diagnostics.reportAdapterLoadFailed(gameId, adUnitId, lineItem.lineItemId, instanceId,
                    lineItem.adNetwork, result.error, result.message, start);
            callback.onFailure(lineItem.lineItemId, lineItem.adNetwork, lineItem.lineItemUsageType);
        }
        // Also reached at once for an empty waterfall, with total 0.
        callback.onWaterfallFailed("None of the waterfall's " + total + " line items filled.");
    }

    /** One line item's load, failed when the network has no adapter or does not answer in time. */
    public LoadResult<A> load(LineItem lineItem) {
        LoadResult<A> result = new LoadResult<>();
        try {
            // Any IllegalArgumentException, whether from create or from load, lands in the first
            // catch.
            factory.create(lineItem.adNetwork).load(result, lineItem.itemParameters);
            if (!result.latch.await(timeout, TimeUnit.MILLISECONDS)) {
                result.fail(AdapterLoadError.TIMEOUT, "The ad network did not answer within " + timeout + " ms.");
            }
        } catch (IllegalArgumentException e) {
            // String.valueOf turns a null exception message into "null".
            result.fail(AdapterLoadError.ADAPTER_NOT_FOUND, String.valueOf(e.getMessage()));
        } catch (InterruptedException e) {
            // Restores the interrupt flag. While it is set, await on every later item throws at
            // once, so each of those items fails as TIMEOUT without waiting.
            Thread.currentThread().interrupt();
            result.fail(AdapterLoadError.TIMEOUT, "Interrupted while waiting for the ad network.");
        }
        return result;
    }
}

/*
 * Holds one load's outcome behind a one-shot latch: only the first countDown releases the waiting
 * thread, and later ones do nothing. The fields are volatile and fail sets them before counting
 * down, so the woken thread reads them.
 */
package waterfall;

import com.unity3d.mediation.errors.AdapterLoadError;

import java.util.concurrent.CountDownLatch;

/**
 * The outcome of one line item's load: the waiting thread is released by latch once the ad loaded
 * (loaded and ad set) or the load failed (error and message set).
 */
public class LoadResult<A> {
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile boolean loaded;
    public volatile A ad;
    public volatile AdapterLoadError error;
    public volatile String message;

    public void fail(AdapterLoadError error, String message) {
        this.error = error;
        this.message = message;
        latch.countDown();
    }
}

/*
 * Captures a video size at construction, so the runnable can be posted to another thread and
 * delivered later unchanged.
 */
package task;

import ads.mediation.TaskAdapter;

/**
 * Tells the adapter's video listener the video size.
 */
public class VideoSizeRunnable implements Runnable {
    private final TaskAdapter adapter;
    private final int width;
    private final int height;
    private final int rotation;
    private final float pixelRatio;

    public VideoSizeRunnable(TaskAdapter adapter, int width, int height, int rotation, float pixelRatio) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }

    /**
     * adapter.target must be a VideoListener, or the cast throws ClassCastException when this
     * runs.
     */
    @Override
    public void run() {
        ((VideoListener) this.adapter.target).onVideoSizeChanged(this.width, this.height, this.rotation, this.pixelRatio);
    }
}

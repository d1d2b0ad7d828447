/*
 * Runnable that assigns a media container to a binder when it runs, so the assignment happens on
 * whichever thread executes it.
 */
package binding;

import android.view.ViewGroup;

import app.task.AdViewBinder;

/** Tells a binder which media container its ad is bound to (null for none). */
public class MediaViewBindTask implements Runnable {
    private final AdViewBinder binder;
    private final ViewGroup container;

    public MediaViewBindTask(AdViewBinder binder, ViewGroup container) {
        this.binder = binder;
        this.container = container;
    }

    @Override
    public void run() {
        // A null container leaves the binder without one; running twice just assigns again.
        this.binder.mediaContainer = this.container;
    }
}

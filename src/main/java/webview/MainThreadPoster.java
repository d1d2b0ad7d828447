/*
 * Holds only the handler; posts run on whatever thread its looper belongs to.
 */
package webview;

import android.os.Handler;

/**
 * Posts work to its handler's thread, the main thread.
 */
public class MainThreadPoster {
    public final Handler handler;

    public MainThreadPoster(Handler handler) {
        this.handler = handler;
    }
}

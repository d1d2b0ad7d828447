/*
 * Builds a Handler bound to the main looper, so it can be made on any thread while its posts still
 * run on the main thread; kind is only stored.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Carries the SDK's callbacks to the app's main thread: handler is a Handler on the main looper.
 */
public class MainThreadHandler {
    public final int kind;
    public final Object handler;

    /**
     * kind 1 is the main thread's handler, the one the SDK makes.
     */
    public MainThreadHandler(int kind) {
        this.kind = kind;
        this.handler = new Handler(Looper.getMainLooper());
    }
}

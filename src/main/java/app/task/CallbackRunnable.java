/*
 * Wraps a callback so it can go to any executor or handler. onCallback then runs on whichever
 * thread runs this.
 */
package app.task;

import callbacks.CallbackRegistry;

/**
 * Calls a registered callback where it is run.
 */
public class CallbackRunnable implements Runnable {
    private final CallbackRegistry.Callback callback;

    public CallbackRunnable(CallbackRegistry.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onCallback();
    }
}

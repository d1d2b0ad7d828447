/*
 * Wraps the delegate that posts runnables to the main thread.
 */
package app.task;

import android.os.RemoteException;

import wrapper.ObjectHolder;

/**
 * Hands work to the main thread through its delegate, which may refuse it.
 */
public final class MainThreadPoster {

    /** Posts a wrapped runnable; false when it is refused. */
    public interface Delegate {
        /**
         * Callers must handle both a false return, meaning refused, and a RemoteException.
         */
        boolean tryPost(ObjectHolder<Runnable> runnable) throws RemoteException;
    }

    public final Delegate delegate;

    public MainThreadPoster(Delegate delegate) {
        this.delegate = delegate;
    }
}

/*
 * Runnable that carries one of several main-thread jobs, chosen by a type code set in its
 * constructor, with two untyped inputs that run() casts back. Type 0 reports an initialization
 * failure with a message to a listener; BackgroundTask uses it to fail the caller's listener. The
 * other branches work on types from other packages and are selected through the remaining
 * constructors.
 */
package app.mediation;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.SdkInitializationError;

import java.util.ArrayList;
import java.util.Objects;

public final class MainThreadTask implements Runnable {
    public final int taskType;
    public final Object payload;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                IInitializationListener listener = (IInitializationListener)this.payload;
                String message = (String)this.argument;
                // The error is always NETWORK_ERROR here, whatever exception caused the failure.
                listener.onInitializationFailed(SdkInitializationError.NETWORK_ERROR, message);
                return;
            }
            case 1: {
                l1.l_2 emitter = (l1.l_2)this.payload;
                String value = (String)this.argument;
                emitter.a.a(value, new ArrayList<>(0));
                return;
            }
            case 2: {
                g2.r_2 foregroundRunnable = (g2.r_2)payload;
                h2.d_2 foregroundFuture = (h2.d_2)argument;
                // Unless the a_6 field of foregroundRunnable.a is an h2.b_2.c_2, the future's l
                // method receives the result of getForegroundInfoAsync. Otherwise the future is
                // cancelled.
                if (!(foregroundRunnable.a.a_6 instanceof h2.b_2.c_2)) {
                    foregroundFuture.l(foregroundRunnable.d.getForegroundInfoAsync());
                } else {
                    foregroundFuture.cancel(true);
                }
                return;
            }
            default: {
                w5.v_2 provider = (w5.v_2)payload;
                a6.a_2 newDelegate = (a6.a_2)argument;
                // The provider accepts a delegate only while b still holds w5.u_2.a, and a later
                // call throws. Fields a and b are swapped under the provider's lock.
                if (provider.b != w5.u_2.a) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                l1.b_2 pendingHandler;
                synchronized(provider) {
                    pendingHandler = provider.a;
                    provider.a = null;
                    provider.b = newDelegate;
                }

                Objects.requireNonNull(pendingHandler);
                return;
            }
        }
    }

    public MainThreadTask(IInitializationListener listener, String message) {
        this.taskType = 0;
        this.payload = listener;
        this.argument = message;
    }

    public MainThreadTask(g2.r_2 foregroundRunnable, h2.d_2 foregroundFuture) {
        this.taskType = 2;
        this.payload = foregroundRunnable;
        this.argument = foregroundFuture;
    }

    public MainThreadTask(w5.v_2 provider, a6.a_2 newDelegate) {
        this.taskType = 3;
        this.payload = provider;
        this.argument = newDelegate;
    }
}

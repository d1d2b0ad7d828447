/*
 * Runnable that tells one initialization listener that initialization completed;
 * DefaultMediationSdk and BackgroundTask post it to the main thread.
 */
package app.mediation;

import com.unity3d.mediation.IInitializationListener;

public final class InitCompleteNotifier implements Runnable {
    public final int type;
    public final IInitializationListener listener;

    public InitCompleteNotifier(IInitializationListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onInitializationComplete();
    }
}

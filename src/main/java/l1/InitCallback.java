/*
 * Drains the adapter's pendingListeners with poll until the queue is empty. initialized is raised
 * before the drain, and initializing is lowered after it.
 */
package l1;

import com.applovin.sdk.AppLovinSdk;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

import mediation.applovin.AppLovinAdapter;

/**
 * Told when the AppLovin SDK has started: marks the adapter initialized, answers every listener
 * queued meanwhile and clears its initializing flag.
 */
public class InitCallback implements AppLovinSdk.SdkInitializationListener {
    public final AppLovinAdapter adapter;

    public InitCallback(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSdkInitialized() {
        // Set first, so a caller arriving now is answered at once instead of queueing.
        adapter.initialized.set(true);
        IMediationInitializationListener listener;
        // poll removes each listener as it reads it, so a listener is taken only once; the loop
        // ends at the first null.
        while ((listener = adapter.pendingListeners.poll()) != null) {
            listener.onInitialized();
        }
        // Cleared last, once every queued listener has been answered.
        adapter.initializing.set(false);
    }
}

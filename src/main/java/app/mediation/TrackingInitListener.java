/*
 * Wraps an adapter initialization listener, updates the holder's state first, and then forwards
 * each callback to the wrapped listener.
 */
package app.mediation;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

public class TrackingInitListener implements IMediationInitializationListener {
    public final IMediationInitializationListener delegate;
    public final InitializationAdapterHolder adapterHolder;

    public TrackingInitListener(InitializationAdapterHolder adapterHolder, IMediationInitializationListener delegate) {
        this.adapterHolder = adapterHolder;
        this.delegate = delegate;
    }

    @Override
    public void onFailed(final AdapterInitializationError error, final String message) {
        // Failure resets the state to UNINITIALIZED from any value.
        adapterHolder.state.set(SdkState.UNINITIALIZED);
        delegate.onFailed(error, message);
    }

    @Override
    public void onInitialized() {
        // Success changes only INITIALIZING to INITIALIZED. Any other state is left as it is, but
        // the delegate is still told.
        adapterHolder.state.compareAndSet(SdkState.INITIALIZING, SdkState.INITIALIZED);
        delegate.onInitialized();
    }
}

/*
 * Defers a load until SDK initialization ends. On success it calls load again on the same ad unit
 * with the original callback. On failure it fails the load with SDK_NOT_INITIALIZED and the SDK's
 * message, without touching the ad unit.
 */
package app.mediation;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;

import ads.mediation.LoadCallback;

public class SdkInitListener implements IInitializationListener {
    public final AdHolder ad;
    public final LoadCallback callback;

    public SdkInitListener(AdHolder ad, LoadCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onInitializationComplete() {
        ad.load(callback);
    }

    @Override
    public void onInitializationFailed(SdkInitializationError error, String errorMessage) {
        callback.onLoadFailed(LoadError.SDK_NOT_INITIALIZED, errorMessage);
    }
}

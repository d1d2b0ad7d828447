/*
 * Starts the mobile ads SDK with the given context and tells the mediation listener from the SDK's
 * completion callback; the configuration is never read.
 */
package mediation.adapter.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

/**
 * Starts the ads SDK and reports the adapter initialized once it completes.
 */
public class AdMobInitializationAdapter implements IMediationInitializationAdapter {
    public static final String ADAPTER_VERSION = "1.0.0";

    @Override
    public void initialize(Context context, IMediationInitializationListener listener, MediationAdapterConfiguration configuration) {
        // The status argument is ignored, so the listener hears success whatever the completion
        // status reports.
        MobileAds.initialize(context, status -> listener.onInitialized());
    }
}

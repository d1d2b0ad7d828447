/*
 * Passes initialization to the process-wide AppLovinAdapter singleton with an AdapterConfig parsed
 * from the mediation configuration; the interstitial and rewarded adapters later read that
 * singleton's sdk field, and their loads fail while it is null.
 */
package mediation.applovin;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

/**
 * Starts the AppLovin SDK through the shared {@link AppLovinAdapter} with the server's parameters
 * and the user's consents.
 */
public class AppLovinInitializationAdapter implements IMediationInitializationAdapter {
    public static final String VERSION = "1.0.0";

    @Override
    public void initialize(Context context, IMediationInitializationListener listener, MediationAdapterConfiguration configuration) {
        // The listener is passed through unchanged, so the singleton alone decides when and how
        // readiness is reported.
        AppLovinAdapter.INSTANCE.initialize(context, AdapterConfig.fromConfiguration(configuration), listener);
    }
}

/*
 * The signature matches the call AppLovinInitializationAdapter makes on the shared adapter: a
 * context, the parsed AdapterConfig and the mediation listener.
 */
package mediation.applovin;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

/**
 * A network SDK that is started with an adapter's configuration and tells listener once whether it
 * is ready.
 */
public interface Initializable {
    void initialize(Context context, AdapterConfig config, IMediationInitializationListener listener);
}

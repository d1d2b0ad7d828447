/*
 * Pairs an initialization adapter with the ad network it serves and the factory whose context it
 * starts in. The state sits in an AtomicReference, so threads can move it from one value to the
 * next with compareAndSet. configuration is volatile, so a map assigned on one thread is seen by
 * readers on other threads.
 */
package app.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One network's initialization adapter with its state (UNINITIALIZED until started) and the
 * parameters it was last started with; environment gives the context it starts in.
 */
public class InitializationAdapterHolder implements AdapterInfo {
    public final AdapterFactory environment;
    public final IMediationInitializationAdapter adapter;
    public final AdNetwork adNetwork;
    public final AtomicReference<SdkState> state = new AtomicReference<>(SdkState.UNINITIALIZED);
    public volatile Map<String, String> configuration;

    public InitializationAdapterHolder(AdapterFactory environment, IMediationInitializationAdapter adapter, AdNetwork adNetwork) {
        this.environment = environment;
        this.adapter = adapter;
        this.adNetwork = adNetwork;
    }

    @Override
    public Enums.AdNetworkName getNetworkName() {
        return adNetwork.asInitializationAdNetworkEnum();
    }
}

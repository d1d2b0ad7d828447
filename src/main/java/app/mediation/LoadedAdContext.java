package app.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;

import ads.mediation.LoadCallback;

/**
 * Carries the ad unit, config response and callback from AdLoadRunnable to the success callback in
 * WaterfallAdLoader, which casts the request key back to this type.
 */
public class LoadedAdContext implements AdRequestKey<IMediationAd> {
    public final AdHolder ad;
    public final Sdk.ConfigurationResponse response;
    public final LoadCallback callback;

    public LoadedAdContext(AdHolder ad, Sdk.ConfigurationResponse response, LoadCallback callback) {
        this.ad = ad;
        this.response = response;
        this.callback = callback;
    }
}

/*
 * Contract for sending diagnostic events about the SDK's life: initialization, ad unit creation,
 * loads and shows, adapter initialization and loading, header bidding tokens, waterfall depth,
 * HTTP failures and rewards. Most calls carry the platform game id and the ad unit id, plus
 * whatever marks the attempt, such as the instantiation instance id, transaction id, network or
 * usage type. setInstallationId and setEnabled change the tracker's state rather than report an
 * event.
 */
package diagnostics;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.Map;

import app.analytics.ContextProto.AdUnitFormat;

/**
 * Reports what happens in the SDK (ad units, adapters, waterfalls, failed requests) as diagnostic
 * events.
 */
public interface AdEventTracker {

    void setInstallationId(String installationId);

    void reportSdkInitFailed(String platformGameId, String adUnitId, String errorMessage);

    void reportInstantiationParseFailed(String platformGameId, String adUnitId);

    void reportAdUnitCreated(String platformGameId, AdUnitFormat format, String adUnitId);

    /**
     * A failed ad unit load is reported with the app-facing LoadError, not with an adapter error.
     */
    void reportAdUnitLoadFailed(String platformGameId, AdUnitFormat format, String adUnitId, String instantiationInstanceId, LoadError error, long startTimeMs);

    void reportAdUnitLoad(String platformGameId, AdUnitFormat format, String adUnitId);

    void reportAdUnitShowFailed(String platformGameId, AdUnitFormat format, String adUnitId, String instantiationInstanceId, String txId, AdNetwork adNetwork, Enums.UsageType usageType, ShowError error);

    /**
     * Adapter-level failure: it takes an AdapterLoadError and a description, unlike
     * reportAdUnitLoadFailed, which takes a LoadError.
     */
    void reportAdapterLoadFailed(String platformGameId, String adUnitId, String txId, String instantiationInstanceId, AdNetwork adNetwork, AdapterLoadError error, String description, long startTimeMs);

    void reportHeaderBiddingTokenFailed(String platformGameId, String adUnitId, AdNetwork adNetwork, HeaderBiddingTokenError error, String errorMessage, long startTimeMs);

    void reportAdapterInitCalled(String platformGameId, String adUnitId, AdNetwork adNetwork, Map<String, String> mediationRequestMediatorSettings, Enums.UsageType usageType);

    /**
     * Adapter initialization failure and success both take the network's log parameters and an
     * elapsedRealtime value; only the failure adds a description and an
     * AdapterInitializationError.
     */
    void reportAdapterInitFailed(String platformGameId, String adUnitId, AdNetwork adNetwork, Map<String, String> adNetworkLogParameters, long elapsedRealtime, String description, AdapterInitializationError adapterInitializationError);

    void reportAdapterInitSuccess(String platformGameId, String adUnitId, AdNetwork adNetwork, Map<String, String> adNetworkLogParameters, long elapsedRealtime);

    void reportAdUnitLoaded(String platformGameId, AdUnitFormat format, String adUnitId, String instantiationInstanceId, AdNetwork adNetwork, String txId, Enums.UsageType usageType, long startTimeMs);

    void reportAdUnitShow(String platformGameId, AdUnitFormat format, String adUnitId, String instantiationId, AdNetwork adNetwork, Enums.UsageType usageType, long showTimeFromLoadMs);

    /**
     * The loaded-depth and total-depth events share the instance and waterfall ids, so their
     * counts can be matched per waterfall.
     */
    void reportWaterfallLoadedDepth(String platformGameId, String adUnitId, String instanceId, String waterfallId, int totalWaterfallLength, int loadedDepth);

    void reportWaterfallTotalDepth(String platformGameId, String adUnitId, String instanceId, String waterfallId, int totalWaterfallLength);

    /**
     * Of the two HTTP error events, instantiation failures carry the url and status code, while
     * tracking failures also carry the instance id and an error message.
     */
    void reportInstantiationHttpError(String platformGameId, String adUnitId, String url, int statusCode);

    void reportTrackingHttpError(String platformGameId, String adUnitId, String instanceId, String requestUrl, String errorMessage, int statusCode);

    void reportHeaderBiddingTokenSuccess(String platformGameId, String adUnitId, AdNetwork adNetwork, long startTimeMs);

    void reportMediationInitCalled(String platformGameId, String adUnitId);

    /**
     * The reward name and amount are passed as strings, the same form the reward interfaces use.
     */
    void reportUserRewarded(String platformGameId, String adUnitId, String instantiationInstanceId, AdNetwork adNetwork, String rewardName, String rewardAmount);

    /**
     * A switch on the tracker itself; what a disabled tracker does is left to the implementation.
     */
    void setEnabled(boolean enabled);
}

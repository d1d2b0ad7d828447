/*
 * Starts one network adapter's initialization from a server initialization response. A missing
 * AdapterInfo is reported as ADAPTER_NOT_FOUND with a zero duration, and nothing more is done.
 * Otherwise the call is reported, a header-bidder adapter is registered in AdapterRegistry under
 * its network's name, and the InitializationAdapterHolder is marked INITIALIZING and given the
 * config. The result comes back through a TrackingInitListener that wraps an AdapterInitListener.
 */
package app.mediation;

import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.util.Map;

import ads.mediation.AdNetworkMapper;
import diagnostics.AdEventTracker;

public class AdapterInitializer
{
    public final AdEventTracker reporter;
    public final String gameId;
    public final AdapterRegistry adapterRegistry;

    public AdapterInitializer(String gameId, AdEventTracker reporter, AdapterRegistry adapterRegistry)
    {
        this.reporter = reporter;
        this.gameId = gameId;
        this.adapterRegistry = adapterRegistry;
    }

    public void initializeAdapter(Sdk.InitializationResponse.AdapterClass adapterClass, AdapterInfo adapterInfo, Map<String, String> adapterConfig)
    {
        // Mapped first because both the failure report and the called report need the AdNetwork.
        AdNetwork adNetwork = AdNetworkMapper.toAdNetwork(adapterClass.getAdnetworkName());

        if (adapterInfo == null)
        {
            String message = "Initialization adapter for the following SDK does not exist: " + adapterClass.getAdnetworkName().name() + ".";
            Logger.info(message);
            reporter.reportAdapterInitFailed(gameId, "00000000-0000-0000-0000-000000000000", adNetwork, adapterConfig, 0L, message, AdapterInitializationError.ADAPTER_NOT_FOUND);
            return;
        }

        reporter.reportAdapterInitCalled(gameId, "00000000-0000-0000-0000-000000000000", adNetwork, adapterConfig, adapterClass.getUsageType());

        if (adapterClass.getUsageType() == Enums.UsageType.HEADER_BIDDER)
        {
            // This assumes every AdapterInfo reaching here is an InitializationAdapterHolder; any
            // other type throws ClassCastException.
            InitializationAdapterHolder adapter = (InitializationAdapterHolder) adapterInfo;
            adapterRegistry.register(adapter.adNetwork.asInitializationAdNetworkEnum().name(), adapterInfo);
        }

        AdapterInitListener adapterInitListener = new AdapterInitListener(gameId, adapterConfig, adapterInfo, reporter);
        InitializationAdapterHolder adapterHolder = (InitializationAdapterHolder) adapterInfo;

        // State and configuration are set before initialize, so both are in place even if the
        // adapter calls back synchronously.
        adapterHolder.state.set(SdkState.INITIALIZING);
        adapterHolder.configuration = adapterConfig;

        // Consents are read from DataPrivacy for the holder's context on each call and bundled
        // with the raw config map.
        MediationAdapterConfiguration adaptersConfig = new MediationAdapterConfiguration(adapterConfig, DataPrivacy.getConsents(adapterHolder.environment.context));
        adapterHolder.adapter.initialize(adapterHolder.environment.context, new TrackingInitListener(adapterHolder, adapterInitListener), adaptersConfig);
    }

}

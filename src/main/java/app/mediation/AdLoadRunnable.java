/*
 * Starts one ad-unit load. It collects the registry's network configs for the game and ad unit and
 * fetches the unit's configuration response. It maps that response to a Waterfall and hands it to
 * adLoader.loadAd inside a LoadedAdContext that holds the callback. The same requestIdRef value is
 * read for both the configuration request and the load. sessionInfoRef is set to the response info
 * before loading begins. A LoadErrorException from any step unloads the unit, queues the error for
 * the callback on the UI thread, logs it and reports it to analytics.
 */
package app.mediation;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;

import ads.mediation.LoadCallback;
import api.AdSignal;
import diagnostics.ResponseInfo;
import waterfall.Waterfall;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Builds the waterfall from stored network configs and starts the load through adLoader.loadAd. On
 * LoadErrorException it resets the state and reports the failure.
 */
public final class AdLoadRunnable implements Runnable {
    public final AdHolder<?, ?, ?> ad;
    public final LoadCallback callback;
    /**
     * The same value goes to loadAd and to the failure report, so both measure from one starting
     * point.
     */
    public final long startTime;

    public AdLoadRunnable(AdHolder<?, ?, ?> mediationAdUnit, LoadCallback loadCallback, long startTime) {
        this.ad = mediationAdUnit;
        this.callback = loadCallback;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        Waterfall waterfall;
        ResponseInfo responseInfo;
        AdHolder<?, ?, ?> mediationAdUnit = this.ad;
        LoadCallback loadCallback = this.callback;
        long start = this.startTime;
        // Outside the try, so a null ad unit ends with NullPointerException rather than being
        // reported as a load failure.
        Objects.requireNonNull(mediationAdUnit);

        try {
            ArrayList<AdSignal> networkConfigs = mediationAdUnit.adapterRegistry.getNetworkConfigs(mediationAdUnit.platformInfo.getGameId(), mediationAdUnit.adUnitId);
            Sdk.ConfigurationResponse configurationResponse = mediationAdUnit.configurationProvider.getAdUnitConfiguration(mediationAdUnit, mediationAdUnit.requestIdRef.get(), networkConfigs, mediationAdUnit.platformInfo.getInstallationId());
            waterfall = new WaterfallMapper(configurationResponse).build();
            responseInfo = new ResponseInfo(configurationResponse);
            // Set before loadAd runs, so the response info for this session is already stored when
            // loading begins.
            mediationAdUnit.sessionInfoRef.set(responseInfo);
            mediationAdUnit.adLoader.loadAd(waterfall, new LoadedAdContext(mediationAdUnit, configurationResponse, loadCallback), mediationAdUnit, responseInfo, mediationAdUnit.requestIdRef.get(), start);
        } catch (LoadErrorException e) {
            // Reset before the callback is queued, so the unit already reads as UNLOADED when the
            // failure reaches the app.
            mediationAdUnit.adStateHolder.setState(AdState.UNLOADED);
            mediationAdUnit.activity.runOnUiThread(new ResultRunnable(loadCallback, e));
            Logger.severe(e.toString());
            mediationAdUnit.analyticsReporter.reportAdUnitLoadFailed(mediationAdUnit.platformInfo.getGameId(), mediationAdUnit.getAdFormat(), mediationAdUnit.adUnitId, "00000000-0000-0000-0000-000000000000", e.loadError, start);
        }
    }
}

/*
 * loadAd first sends the request report, then builds an AdapterCallback that closes over all of
 * its arguments, and finally submits an AdapterLoadTask with that callback to the runner's
 * executor. From then on the callback's methods run wherever the task calls them, not on loadAd's
 * caller. Each line item's outcome goes through onSuccess or onFailure. onSuccess also writes the
 * impression data and the ad refs on the context's ad holder and marks it LOADED.
 * onWaterfallFailed returns the unit to UNLOADED, and both end paths post to the stored load
 * callback on the activity's UI thread.
 */
package app.mediation;

import android.app.Activity;
import android.os.SystemClock;

import ads.mediation.AdNetworkMapper;
import ads.mediation.LoadCallback;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

import diagnostics.AdEventTracker;
import diagnostics.AdRequestInfo;
import diagnostics.AdTrackingReporter;
import diagnostics.ResponseInfo;
import waterfall.AdAdapterFactory;
import waterfall.AdapterCallback;
import waterfall.AdapterLoadTask;
import waterfall.AdapterResult;
import waterfall.WaterfallRunner;
import waterfall.TaskExecutorProvider;
import waterfall.Waterfall;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Runs one waterfall load for an ad unit and reports its start, success and failure to tracking.
 * On success it fills the unit's impression data and posts onLoaded to the UI thread.
 */
public class WaterfallAdLoader implements AdLoader {
    /**
     * Gets the ad unit level events, loaded and load failed, along with startTime;
     * trackingReporter gets the request and line item level events.
     */
    public final AdEventTracker eventReporter;
    public final AdTrackingReporter trackingReporter;
    public final TaskExecutorProvider executorProvider;
    /**
     * Read again on every report rather than once per load, so each event carries the id current
     * at the time it is sent.
     */
    public final InstallationIdProvider installationProvider;

    public WaterfallAdLoader(AdEventTracker eventReporter, AdTrackingReporter trackingReporter, TaskExecutorProvider executorProvider, InstallationIdProvider installationProvider) {
        this.eventReporter = eventReporter;
        this.trackingReporter = trackingReporter;
        this.executorProvider = executorProvider;
        this.installationProvider = installationProvider;
    }

    /**
     * The same requestId goes into every tracking report of this load, and startTime is passed
     * unchanged to the loaded or load-failed event.
     */
    @Override
    public <L extends IMediationAdLoadListener, S extends IMediationAdShowListener, A extends IMediationAd<L, S>>
    void loadAd(final Waterfall waterfall,
                final AdRequestKey adRequestKey,
                final AdHolder<L, S, A> adUnit,
                final AdRequestInfo requestInfo,
                final String requestId,
                final long startTime) {
        // This is reported before the task is submitted, so for a given requestId the start event
        // always precedes the success or failure event.
        trackingReporter.reportWaterfallAdRequested(
                requestInfo,
                adUnit.platformInfo.getGameId(),
                adUnit.getAdUnitId(),
                requestId,
                installationProvider.getInstallationId()
        );

        // Every method of this callback reads loadAd's arguments, which are declared final so the
        // anonymous class can capture them.
        AdapterCallback<A> adapterCallback = new AdapterCallback<A>() {
            @Override
            public void onSuccess(A ad, String lineItemId, AdNetwork adNetwork, AdapterResult result, Enums.UsageType usageType) {
                // Reported first on success, before the ad holder is touched, so tracking sees the
                // fill ahead of the loaded event and the state change.
                trackingReporter.reportLineItemReceived(
                        lineItemId,
                        adNetwork,
                        requestInfo,
                        adUnit.platformInfo.getGameId(),
                        adUnit.getAdUnitId(),
                        requestId,
                        usageType,
                        installationProvider.getInstallationId()
                );

                // The sources differ: this event takes result.usageType, while the tracking report
                // above takes the usageType argument.
                eventReporter.reportAdUnitLoaded(
                        adUnit.platformInfo.getGameId(),
                        adUnit.getAdFormat(),
                        adUnit.getAdUnitId(),
                        requestInfo.getConfigurationResponseInstanceId(),
                        adNetwork,
                        lineItemId,
                        result.usageType,
                        startTime
                );

                // The key passed in must be a LoadedAdContext. Any other AdRequestKey fails
                // at this cast, and a null one fails at requireNonNull.
                LoadedAdContext context = (LoadedAdContext) adRequestKey;
                Objects.requireNonNull(context);
                // Impression data and refs are written to the context's ad holder, while the
                // reports take their ids from the adUnit argument.
                AdHolder loadedAdUnit = context.ad;
                Sdk.ConfigurationResponse response = context.response;

                // The builder belongs to the ad holder and is filled in place; nothing is built
                // here, so later readers of impressionData see these fields.
                ImpressionData.Builder impressionData = loadedAdUnit.impressionData;
                impressionData.currency = result.currency;
                // The price is divided by one million for the display string, while the micros
                // field keeps the raw value. For example, a price of 2500000 gives "2.5" here and
                // "2500000" there. toPlainString avoids exponent form, so a price of 25 gives
                // "0.000025".
                impressionData.publisherRevenuePerImpression = BigDecimal.valueOf(result.price / 1e6).toPlainString();
                impressionData.publisherRevenuePerImpressionInMicros = String.valueOf(result.price);
                // result.adNetwork is mapped to a display name here, while adNetworkName below
                // takes the enum constant name of result.networkName.
                impressionData.adSourceName = AdNetworkMapper.toDisplayName(result.adNetwork);
                impressionData.lineItemId = result.lineItemId;
                impressionData.adapterVersion = result.adapterVersion;
                impressionData.adNetworkName = result.networkName.getValueDescriptor().getName();
                impressionData.adSourceInstance = ad.getAdSourceInstance();
                impressionData.adUnitId = loadedAdUnit.getAdUnitId();
                // appVersion holds the SDK version from sdkInfo, not a version of the app itself.
                impressionData.appVersion = loadedAdUnit.sdkInfo.getSdkVersion();
                // The country here, like the unit's format, name and instance id below, comes from
                // the configuration response held in the context.
                impressionData.country = response.getIsoCountryCode();
                // The format is mapped by ordinal, so this depends on the enum's declaration
                // order: 0 is rewarded, 1 interstitial, 2 banner. Any other ordinal becomes
                // "UNKNOWN", and reordering the enum silently changes these labels.
                int ordinal = response.getAdUnit().getAdUnitFormat().ordinal();
                switch (ordinal) {
                    case 0:
                        impressionData.adUnitFormat = "REWARDED";
                        break;
                    case 1:
                        impressionData.adUnitFormat = "INTERSTITIAL";
                        break;
                    case 2:
                        impressionData.adUnitFormat = "BANNER";
                        break;
                    default:
                        impressionData.adUnitFormat = "UNKNOWN";
                        break;
                }
                impressionData.adUnitName = response.getAdUnit().getAdUnitName();
                impressionData.adUnitInstanceId = response.getInstanceId();
                // revenueAccuracy, like adNetworkName, is the proto enum value's descriptor name.
                impressionData.revenueAccuracy = result.precision.getValueDescriptor().getName();

                // impressionReportingEnabled takes the response's impression-reporting flag.
                loadedAdUnit.impressionReportingEnabled = response.getEnableImpressionReporting();
                // These refs record which ad filled, and the line item, network and usage type it
                // came from.
                loadedAdUnit.adRef.set(ad);
                loadedAdUnit.lineItemIdRef.set(result.lineItemId);
                loadedAdUnit.networkRef.set(result.adNetwork);
                loadedAdUnit.usageTypeRef.set(result.usageType);

                // The state becomes LOADED before onLoaded is posted, so code that reacts to
                // onLoaded already sees a loaded ad.
                context.ad.adStateHolder.setState(AdState.LOADED);
                // The activity and callback both come from the context, so onLoaded goes to the
                // callback stored with the request, on that activity's UI thread.
                Activity activity = context.ad.activity;
                LoadCallback loadCallback = context.callback;
                // runOnUiThread runs the task at once if this is already the UI thread and
                // otherwise queues it. requestStartTime below may therefore be set either before
                // or after onLoaded runs.
                activity.runOnUiThread(new TaskRunnable(loadCallback));
                // elapsedRealtime is monotonic, so durations measured from this are not affected
                // by wall-clock changes.
                context.ad.requestStartTime = SystemClock.elapsedRealtime();
            }

            // This only reports to tracking. Nothing on the ad unit or the load callback changes
            // on this path.
            @Override
            public void onFailure(String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType) {
                trackingReporter.reportLineItemRequestFailed(
                        lineItemId,
                        adNetwork,
                        requestInfo,
                        adUnit.platformInfo.getGameId(),
                        adUnit.getAdUnitId(),
                        requestId,
                        usageType,
                        installationProvider.getInstallationId()
                );
            }

            // Once no line item filled, the waterfall's failure goes to tracking, the unit returns
            // to UNLOADED and the load fails with NO_FILL on the UI thread.
            @Override
            public void onWaterfallFailed(String message) {
                trackingReporter.reportWaterfallRequestFailed(requestInfo, adUnit.platformInfo.getGameId(),
                        adUnit.getAdUnitId(), requestId, installationProvider.getInstallationId());
                // A null key passes this cast and then fails with a NullPointerException at
                // context.ad on the next line.
                LoadedAdContext context = (LoadedAdContext) adRequestKey;
                context.ad.adStateHolder.setState(AdState.UNLOADED);
                context.ad.activity.runOnUiThread(new EventRunnable(context.callback, LoadError.NO_FILL, message));
                // The NO_FILL event to eventReporter comes last, after the UI post has been
                // queued.
                eventReporter.reportAdUnitLoadFailed(adUnit.platformInfo.getGameId(), adUnit.getAdFormat(),
                        adUnit.getAdUnitId(), requestInfo.getConfigurationResponseInstanceId(), LoadError.NO_FILL, startTime);
            }
        };

        // The factory comes from the unit and is handed to the task along with the callback; this
        // method itself creates no adapter.
        AdAdapterFactory<A> factory = adUnit.getAdLoaderFactory();
        // requestInfo must be a ResponseInfo. Its response supplies the instance id.
        String instanceId = ((ResponseInfo) requestInfo).response.getInstanceId();
        // gameId and adUnitId come from the same getters the reports use, so the task and tracking
        // name the same unit.
        String gameId = adUnit.platformInfo.getGameId();
        String adUnitId = adUnit.getAdUnitId();
        // executorProvider must be a WaterfallRunner. The same instance is also handed to the task.
        WaterfallRunner waterfallRunner = (WaterfallRunner) executorProvider;
        // The load runs on the executor's thread, not on the caller's.
        waterfallRunner.executor.submit(
                new AdapterLoadTask(
                        waterfallRunner,
                        adapterCallback,
                        factory,
                        waterfall,
                        instanceId,
                        gameId,
                        adUnitId,
                        30000L));
    }
}

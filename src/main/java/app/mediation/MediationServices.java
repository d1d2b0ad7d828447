/*
 * Builds and wires the mediation objects for one Android context: an eight-thread executor,
 * diagnostics and tracking clients, the API client, the waterfall loader, the SDK, the
 * configuration fetcher and the ad loader. The objects share one HTTP client, one app info, one
 * device storage and one executor. The diagnostics reporter is passed to nearly all of them.
 */
package app.mediation;

import android.content.Context;

import app.AppInfo;
import api.MediationApi;
import api.MediationApiClient;
import diagnostics.AdEventTracker;
import diagnostics.AdTrackingReporter;
import diagnostics.DiagnosticHttpClient;
import diagnostics.DiagnosticReporter;
import diagnostics.EventTracker;
import loading.LoaderFactory;
import measurement.DefaultMetrics;
import measurement.Metrics;
import sdkinfo.DeviceSdkInfo;
import sdk.SdkInfo;
import threading.MainThreadHandler;
import waterfall.WaterfallRunner;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class MediationServices {

    public static MediationServices instance;
    public final AdTrackingReporter trackingClient;
    public final MediationSdk sdk;
    public final WaterfallLoader waterfallLoader;
    public final AdLoader adLoader;
    public final AdEventTracker diagnosticsClient;
    public final ExecutorService executor;
    public final ConfigurationProvider configurationFetcher;
    public final SdkInfo storage;
    public final Metrics metrics;

    public MediationServices(Context context) {
        // validates the thread name format
        String.format(Locale.ROOT, "unity-mediation-thread-%d", 0);
        // SDK initialization and the waterfall runner share these eight worker threads.
        executor =
                Executors.newFixedThreadPool(
                        8, new r5.b_2(Executors.defaultThreadFactory(), "unity-mediation-thread-%d",
                                new AtomicLong(0), null, null, null));
        final DiagnosticHttpClient httpClient = new DiagnosticHttpClient();
        final AppInfo appInfo = new AppInfo();
        storage = new DeviceSdkInfo(context);
        diagnosticsClient = new DiagnosticReporter(
                "https://mediation-tracking.prd.mz.internal.unity3d.com/api/v2/diagnostic",
                httpClient, appInfo, storage);

        trackingClient = new EventTracker(
                "https://mediation-tracking.prd.mz.internal.unity3d.com", appInfo, httpClient,
                diagnosticsClient, storage);
        metrics = new DefaultMetrics();
        // The same client serves both initialization and ad unit configuration requests.
        final MediationApi initializationApi = new MediationApiClient(
                httpClient, appInfo, diagnosticsClient, metrics, storage,
                new RequestFactory(0));

        waterfallLoader = new DefaultWaterfallLoader(diagnosticsClient);

        // instantiate all dependencies
        final AdapterFactory adapterFactory = new AdapterFactory(context);
        // The adapter factory is exposed as loaderFactory and is also passed to the SDK, which
        // uses it to create adapters during initialization.
        this.loaderFactory = adapterFactory;
        final MainThreadHandler mainThreadHandler = new MainThreadHandler(1);

        sdk = new DefaultMediationSdk(initializationApi, waterfallLoader, trackingClient,
                diagnosticsClient, adapterFactory, mainThreadHandler, executor, context);

        configurationFetcher = new ConfigurationFetcher(initializationApi, trackingClient);

        // The ad loader receives the SDK itself, together with a waterfall runner on the shared
        // executor.
        this.adLoader = new WaterfallAdLoader(diagnosticsClient, trackingClient,
                new WaterfallRunner(executor, diagnosticsClient), sdk);
    }

    /**
     * Makes the adapters ready for the activity an ad unit loads for.
     */
    public final LoaderFactory loaderFactory;
}

/*
 * Base class for one mediated ad unit. It guards loading and showing with the state machine held
 * in AdStateHolder. load moves the state from UNLOADED to LOADING, reports the call and hands the
 * work to the executor as two runnables. show moves the state from LOADED to SHOWING and shows
 * whatever ad is in adRef, filling its analytics reports from the other atomic references.
 * Subclasses supply the ad format and the adapter factory, and a call made in the wrong state at
 * most logs a warning and returns without calling the callback.
 */
package app.mediation;

import android.app.Activity;
import android.os.SystemClock;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.ContextProto.AdUnitFormat;
import diagnostics.AdEventTracker;
import diagnostics.AdRequestInfo;
import diagnostics.AdTrackingReporter;
import sdk.SdkInfo;
import waterfall.AdAdapterFactory;
import loading.LoaderFactory;
import ads.mediation.AdStateHolder;
import ads.mediation.LoadCallback;
import ads.mediation.ShowCallback;

/**
 * The type parameters tie the load listener L, the show listener S and the ad A together, so show
 * can pass an S straight to the stored A.
 */
public abstract class AdHolder<L extends IMediationAdLoadListener, S extends IMediationAdShowListener, A extends IMediationAd<L, S>>
{
    /**
     * Holds the ad this unit shows. show calls it when non-null and otherwise fails with
     * AD_NOT_LOADED.
     */
    public final AtomicReference<A> adRef = new AtomicReference<>();
    /**
     * lineItemIdRef, networkRef, usageTypeRef and sessionInfoRef only feed the show reports here.
     * show reads the value of sessionInfoRef in both of its branches, so it must be set before
     * show runs.
     */
    public final AtomicReference<String> lineItemIdRef = new AtomicReference<String>();
    public final AtomicReference<AdNetwork> networkRef = new AtomicReference<AdNetwork>();
    public final AtomicReference<Enums.UsageType> usageTypeRef = new AtomicReference<Enums.UsageType>();
    public final AtomicReference<AdRequestInfo> sessionInfoRef = new AtomicReference<>();
    public final String adUnitId;
    public final InstallationIdProvider platformInfo;
    /**
     * Each accepted load sets a fresh UUID here, and it is sent with both the load-called and
     * show-called reports, tying them to one request.
     */
    public final AtomicReference<String> requestIdRef = new AtomicReference<>();
    public final AdTrackingReporter eventReporter;
    public final LoaderFactory adLoaderFactory;
    public final SdkInfo sdkInfo;
    public final ConfigurationProvider configurationProvider;
    public final ExecutorService executor;
    public final AdEventTracker analyticsReporter;
    public final AdapterRegistry adapterRegistry;
    public final ImpressionData.Builder impressionData;
    public final AdStateHolder adStateHolder;
    public final Activity activity;
    public final AdLoader adLoader;
    public volatile boolean impressionReportingEnabled = false;
    public final String packageName;
    /**
     * Passed to reportAdUnitShow and reset to 0 right after, so show reports each value at most
     * once.
     */
    public long requestStartTime = 0;


    /**
     * Every argument is required, since each requireNonNull throws NullPointerException on null.
     * The constructor also reports the unit's creation.
     */
    public AdHolder(Activity activity, String adUnitId, ExecutorService executor,
                    AdEventTracker analyticsReporter,
                    AdTrackingReporter reporter,
                    AdapterRegistry adapterRegistry,
                    InstallationIdProvider platformInfo,
                    LoaderFactory loaderFactory,
                    SdkInfo sdkInfo,
                    ConfigurationProvider configurationProvider,
                    AdLoader adLoader)
    {
        this.activity = Objects.requireNonNull(activity);
        this.adUnitId = Objects.requireNonNull(adUnitId);
        this.platformInfo = Objects.requireNonNull(platformInfo);
        this.executor = Objects.requireNonNull(executor);
        this.eventReporter = Objects.requireNonNull(reporter);
        this.adapterRegistry = Objects.requireNonNull(adapterRegistry);
        this.adLoaderFactory = Objects.requireNonNull(loaderFactory);
        this.analyticsReporter = Objects.requireNonNull(analyticsReporter);
        // Must come after the platformInfo assignment, because getSessionId reads platformInfo to
        // get the game id. It runs before sdkInfo, configurationProvider and adLoader are
        // assigned.
        this.analyticsReporter.reportAdUnitCreated(getSessionId(), getAdFormat(), adUnitId);
        this.sdkInfo = Objects.requireNonNull(sdkInfo);
        this.configurationProvider = Objects.requireNonNull(configurationProvider);
        this.adLoader = Objects.requireNonNull(adLoader);
        // Each holder owns a new AdStateHolder for its adUnitId, so units built here do not share
        // load and show state.
        this.adStateHolder = new AdStateHolder(adUnitId);
        this.impressionData = new ImpressionData.Builder();
        this.packageName = this.activity.getPackageName();
    }


    /**
     * Convenience constructor that fills every dependency from the MediationServices.instance
     * singleton, passing its fields by position in the main constructor's order.
     */
    public AdHolder(Activity activity, String adUnitId)
    {
        this(activity,
                adUnitId,
                MediationServices.instance.executor,
                MediationServices.instance.diagnosticsClient,
                MediationServices.instance.trackingClient,
                MediationServices.instance.waterfallLoader,
                MediationServices.instance.sdk,
                MediationServices.instance.loaderFactory,
                MediationServices.instance.storage,
                MediationServices.instance.configurationFetcher,
                MediationServices.instance.adLoader);
    }

    public String getSessionId()
    {
        return platformInfo.getGameId();
    }

    public abstract AdUnitFormat getAdFormat();

    public AdState getAdState()
    {
        return adStateHolder.state.get();
    }

    /**
     * Starts a load only when the unit is UNLOADED. A null callback throws
     * IllegalArgumentException before any state change.
     */
    public void load(LoadCallback loadCallback)
    {
        if (loadCallback == null)
        {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        }

        // compareAndSet makes the UNLOADED-to-LOADING step atomic, so of two concurrent load calls
        // exactly one goes ahead.
        boolean loadFailed = !adStateHolder.state.compareAndSet(AdState.UNLOADED, AdState.LOADING);

        if (loadFailed)
        {
            String tag = "AdUnit with adUnitId: " + adStateHolder.adUnitId;
            // The state is read again for the message and may have changed since the failed
            // compareAndSet. UNLOADED falls to default and logs nothing. Example: a LOADED unit
            // "u1" logs "AdUnit with adUnitId: u1 has already loaded."
            AdState state = adStateHolder.state.get();
            if (state != null)
            {
                String errorMessage;
                switch (state)
                {
                    case LOADED:
                        errorMessage = tag + " has already loaded.";
                        Logger.warning(errorMessage);
                        break;
                    case LOADING:
                        errorMessage = tag + " is currently being loaded.";
                        errorMessage = "You cannot call load on a currently loading ad. " + errorMessage;
                        Logger.warning(errorMessage);
                        break;
                    case SHOWING:
                        errorMessage = tag + " is currently showing.";
                        errorMessage = "You cannot call load on a currently showing ad. " + errorMessage;
                        Logger.warning(errorMessage);
                        break;
                    default:
                        break;
                }
            }
        }
        else
        {
            // The request id is stored before reporting, so requestIdRef.get() in the next call
            // returns this id.
            final String requestId = UUID.randomUUID().toString();
            requestIdRef.set(requestId);
            eventReporter.reportAdUnitLoadCalled(platformInfo.getGameId(), adUnitId, requestIdRef.get(), platformInfo.getInstallationId());
            analyticsReporter.reportAdUnitLoad(platformInfo.getGameId(), getAdFormat(), adUnitId);
            // The timestamp is taken on the calling thread before submission and handed to
            // AdLoadRunnable. elapsedRealtime is monotonic and not affected by wall-clock changes.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // TaskRunnable is submitted before AdLoadRunnable. Whether it also finishes first
            // depends on how the executor runs its tasks.
            executor.submit(new TaskRunnable(this));
            executor.submit(new AdLoadRunnable(this, loadCallback, elapsedRealtime));
        }
    }

    /**
     * The ShowCallback is used only for the null-ad failure, while the adapter's ad receives
     * listener.
     */
    public void show(ShowCallback showListener, S listener)
    {
        if (showListener == null)
        {
            throw new IllegalArgumentException("You must pass in a valid ShowListener.");
        }

        // Atomic LOADED-to-SHOWING move. A second show after one load finds SHOWING and only logs.
        boolean adShowed = adStateHolder.state.compareAndSet(AdState.LOADED, AdState.SHOWING);

        if (!adShowed)
        {
            String tag = "Ad with adUnitId: " + adStateHolder.adUnitId;
            AdState state = adStateHolder.state.get();
            if (state != null)
            {
                String errorMessage;
                switch (state)
                {
                    case LOADING:
                        errorMessage = tag + " is currently loading.";
                        errorMessage = "Cannot show a loading ad unit. " + errorMessage;
                        Logger.warning(errorMessage);
                        break;
                    case SHOWING:
                        errorMessage = tag + " is already showing. You cannot call show on it again.";
                        Logger.warning(errorMessage);
                        break;
                    case UNLOADED:
                        errorMessage = tag + " is currently not loaded.";
                        errorMessage = "Must load AdUnit before showing. " + errorMessage;
                        Logger.warning(errorMessage);
                        break;
                    default:
                        break;
                }
            }
        }
        else
        {
            eventReporter.reportAdUnitShowCalled(platformInfo.getGameId(), adUnitId, requestIdRef.get(), platformInfo.getInstallationId());
            if (adRef.get() != null)
            {
                // The ad is shown before the show report is sent. requestStartTime is read for
                // that report before it is cleared.
                adRef.get().show(activity, listener);
                analyticsReporter.reportAdUnitShow(platformInfo.getGameId(), getAdFormat(), adUnitId, sessionInfoRef.get().getConfigurationResponseInstanceId(), networkRef.get(), usageTypeRef.get(), requestStartTime);
                requestStartTime = 0;
            }
            else
            {
                analyticsReporter.reportAdUnitShowFailed(platformInfo.getGameId(), getAdFormat(), adUnitId, sessionInfoRef.get().getConfigurationResponseInstanceId(), lineItemIdRef.get(), networkRef.get(), usageTypeRef.get(), ShowError.AD_NOT_LOADED);
                // Going back to UNLOADED lets a later load pass its compareAndSet. The callback is
                // told only after this state change.
                adStateHolder.setState(AdState.UNLOADED);
                showListener.onShowFailed(ShowError.AD_NOT_LOADED, "Ad failed to show because the mediation ad was null.");
            }
        }
    }

    /**
     * Subclasses supply the adapter factory that builds ads of type A.
     */
    public abstract AdAdapterFactory<A> getAdLoaderFactory();

    public String getAdUnitId()
    {
        return adUnitId;
    }

    /**
     * Unpacks a LoadErrorException into the callback's error code and message. loadCallback must
     * be non-null.
     */
    public static void reportLoadError(LoadCallback loadCallback, LoadErrorException ex)
    {
        loadCallback.onLoadFailed(ex.loadError, ex.getMessage());
    }
}

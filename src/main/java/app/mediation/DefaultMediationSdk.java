/*
 * Holds the SDK's initialization state and the dependencies that the background initialization
 * task reads directly through its public fields. initialize() records the game and installation
 * ids and builds a new AdapterInitializer. If the call wins the state change, it submits a
 * BackgroundTask, which calls createAdapter for each adapter and finally calls notifyInitialized
 * or resets the state. How a listener is handled depends on the state at that moment: queued while
 * initialization is pending, called once initialization is done.
 */
package app.mediation;

import android.content.Context;
import android.os.Handler;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

import ads.mediation.AdNetworkMapper;
import api.MediationApi;
import diagnostics.AdEventTracker;
import diagnostics.AdTrackingReporter;
import threading.MainThreadHandler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts initialization at most once at a time on the executor. Listeners added before it ends are
 * queued, then completed on success or failed when initialization fails.
 */
public class DefaultMediationSdk implements MediationSdk {
    /**
     * Changed by compareAndSet in initialize and set directly by the background task. It returns
     * to UNINITIALIZED after a failed attempt, so initialize can start again.
     */
    public final AtomicReference<InitializationState> state;
    public final MediationApi initializationApi;
    public final WaterfallLoader waterfallLoader;
    public final AdTrackingReporter trackingClient;
    public final AdEventTracker diagnosticsClient;
    public final AdapterFactory adapterFactory;
    public final MainThreadHandler mainThreadHandler;
    public final ExecutorService executor;
    /**
     * Listeners waiting for the current attempt. The list is emptied once the attempt succeeds or
     * fails.
     */
    public final ArrayList<IInitializationListener> listeners;
    public final Context context;
    /**
     * Holds UNINITIALIZED until initialize() stores the configured game id.
     */
    public String gameId;
    public String installationId;
    /**
     * Replaced on every initialize() call, even when initialization is already running or
     * finished.
     */
    public AdapterInitializer initializer;

    public DefaultMediationSdk(MediationApi initializationApi,
                               WaterfallLoader waterfallLoader,
                               AdTrackingReporter trackingClient,
                               AdEventTracker diagnosticsClient, AdapterFactory adapterFactory,
                               MainThreadHandler mainThreadHandler,
                               ExecutorService executor, Context context) {
        this.initializationApi = initializationApi;
        this.waterfallLoader = waterfallLoader;
        this.trackingClient = trackingClient;
        this.diagnosticsClient = diagnosticsClient;
        this.adapterFactory = adapterFactory;
        this.mainThreadHandler = mainThreadHandler;
        this.executor = Objects.requireNonNull(executor);
        this.context = context;
        this.listeners = new ArrayList<>();
        this.state = new AtomicReference<>(InitializationState.UNINITIALIZED);
        this.gameId = "UNINITIALIZED";
    }

    /**
     * Starts initialization in the background unless it has already been started
     */
    @Override
    public void initialize(InitializationConfiguration configuration) {
        Objects.requireNonNull(configuration);
        // The ids and the initializer are overwritten before the state check, so a repeated call
        // changes what getGameId returns even when it starts nothing.
        this.gameId = configuration.gameId;
        this.installationId = configuration.options.get("installation_id");
        this.diagnosticsClient.setInstallationId(this.installationId);
        this.initializer = new AdapterInitializer(gameId, diagnosticsClient, waterfallLoader);
        final IInitializationListener listener = configuration.listener;

        // Only the caller that moves the state from UNINITIALIZED to INITIALIZING starts the
        // background task. A call made while INITIALIZING queues its listener.
        if (this.state.compareAndSet(InitializationState.UNINITIALIZED, InitializationState.INITIALIZING)) {
            this.diagnosticsClient.reportMediationInitCalled(gameId, "00000000-0000-0000-0000-000000000000");
            this.trackingClient.reportInitializeCalled(gameId, installationId);
            executor.submit(new BackgroundTask(this, listener));
        } else if (listener != null && this.state.get() == InitializationState.INITIALIZING) {
            this.addInitializationListener(listener);
        } else if (this.state.get().ordinal() == 2) {
            Logger.info("Unity Mediation SDK has already initialized.");
            if(listener != null){
                MainThreadHandler handler = this.mainThreadHandler;
                InitCompleteNotifier runnable = new InitCompleteNotifier(listener, 0);
                ((Handler) handler.handler).post(runnable);
            }
            this.notifyInitialized();
        }
    }

    @Override
    public InitializationState getState() {
        return state.get();
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public String getInstallationId() {
        return installationId;
    }

    /*
     * Notify Initialize Listeners
     */
    public final void notifyInitialized() {
        // Listeners are called on the current thread and the list is then cleared, so each queued
        // listener is completed once.
        for (IInitializationListener listener : this.listeners) {
            listener.onInitializationComplete();
        }
        this.listeners.clear();
    }

    /**
     * Adds an {@link IInitializationListener} for this sdk. The listener will be invoked when the
     * Sdk is initialized.
     *
     * @param listener listener that should be added
     */
    @Override
    public void addInitializationListener(IInitializationListener listener) {
        // The listener must be non-null when the state is INITIALIZED. In a state not listed here
        // it is ignored.
        switch (state.get()) {
            case INITIALIZED:
                listener.onInitializationComplete();
                break;
            case UNINITIALIZED:
            case INITIALIZING:
                listeners.add(listener);
                break;
        }
    }

    /**
     * Maps the server's network name to an AdNetwork and looks up its initialization adapter. An
     * IllegalArgumentException from either step is logged and yields null. A null factory throws
     * NullPointerException, which the initialization task catches as a failure.
     */
    public final AdapterInfo createAdapter(AdapterFactory factory,
                              Sdk.InitializationResponse.AdapterClass adapterConfiguration) {
        try {
            final AdNetwork adNetwork = AdNetworkMapper.toAdNetwork(adapterConfiguration.getAdnetworkName());
            Objects.requireNonNull(factory);
            final IMediationInitializationAdapter mediationInitializationAdapter =
                    MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetwork);

            return new InitializationAdapterHolder(
                    factory, mediationInitializationAdapter, adNetwork);
        } catch (IllegalArgumentException e) {
            Logger.fine("AdapterFactory.getAdapter(" + adapterConfiguration.getAdnetworkName().name()
                            + ") failed with exception "
                            + e.getMessage());
            return null;
        }
    }
}

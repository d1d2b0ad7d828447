/*
 * Runs one of several background jobs, chosen by a type code that the constructor fixes, with its
 * inputs held in two untyped fields that run() casts back. Type 0 sends the SDK initialization
 * request and applies the returned configuration. It then starts each returned adapter and reports
 * success or failure to the queued listeners, and on the main thread to the caller's listener.
 * Type 1 delivers a reward to a rewarded show listener, type 3 hands a tracker value to each
 * listener in a list, and the remaining branch stores a freshly fetched bidder token.
 */
package app.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.facebook.ads.BidderTokenProvider;
import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;

import facebookadapter.BidderTokenFetcher;
import threading.MainThreadHandler;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import v3.f2_2;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). Each constructor sets a fixed value, and any value other than 0
     * to 3 falls through to the bidder token branch.
     */
    public final int taskType;
    /**
     * Job inputs are cast in run() to the types their branch expects, so a payload that does not
     * match taskType throws ClassCastException.
     */
    public final Object payload;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                DefaultMediationSdk sdk = (DefaultMediationSdk)this.payload;
                IInitializationListener listener = (IInitializationListener)this.argument;
                String gameId = sdk.getGameId();
                String installationId = sdk.getInstallationId();

                long initializationDelayInMilliseconds;

                try {
                    Sdk.InitializationResponse response;
                    // Consents are read from the context at this moment and sent with the game and
                    // installation ids.
                    Map<DataPrivacyLaw, ConsentStatus> privacyConsents = DataPrivacy.getConsents(sdk.context);
                    response = sdk.initializationApi.initialize(gameId, installationId,
                        privacyConsents);
                    // Stays 0 when the response carries no SDK configuration, so the sleep below
                    // is skipped.
                    initializationDelayInMilliseconds = 0;

                    // The delay, the token fetch timeout and the diagnostics switch are changed
                    // only when the response contains a configuration.
                    if (response.hasSdkConfiguration()) {
                        Sdk.InitializationResponse.SdkConfiguration sdkConfiguration = response.getSdkConfiguration();
                        initializationDelayInMilliseconds = sdkConfiguration.getInitializationDelayInMilliseconds();
                        sdk.waterfallLoader.setHeaderBiddingTokenFetchTimeout(sdkConfiguration.getHeaderBiddingTokenFetchTimeoutInMilliseconds());
                        sdk.diagnosticsClient.setEnabled(sdkConfiguration.getDiagnosticsEnabled());
                    }
                    // The flag is persisted under the same preferences file and key that
                    // ConfigurationFetcher reads, where it defaults to false. apply() writes
                    // asynchronously.
                    boolean scrubPii = response.getScrubPii();
                    SharedPreferences.Editor editor = sdk.context.getSharedPreferences("unity_mediation_data+privacy", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("scrub_pii", scrubPii);
                    editor.apply();

                    // Each adapter entry gets its own mutable copy of its parameters and is turned
                    // into an AdapterInfo, which is null when createAdapter cannot resolve the
                    // network. Both go to the initializer built by the latest initialize() call.
                    for (Sdk.InitializationResponse.AdapterClass adapter : response.getAdapterClassList()) {
                        HashMap<String, String> initParametersMap = new HashMap<>();
                        initParametersMap.putAll(adapter.getInitParametersMap());
                        AdapterInfo adInfo = sdk.createAdapter(sdk.adapterFactory, adapter);
                        sdk.initializer.initializeAdapter(adapter, adInfo, initParametersMap);
                    }
                } catch (IOException | RuntimeException e) {
                    // An I/O error, or a runtime exception from the response handling or an
                    // adapter's start, resets the state and fails every listener.
                    sdk.state.set(InitializationState.UNINITIALIZED);
                    // The message may be null. It is passed on unchanged to diagnostics, to the
                    // queued listeners and to the caller's listener.
                    String exceptionMessage = e.getMessage();
                    sdk.diagnosticsClient.reportSdkInitFailed(gameId, "00000000-0000-0000-0000-000000000000", exceptionMessage);
                    sdk.trackingClient.reportInitializeFailed(gameId, installationId);
                    SdkInitializationError initializationError = SdkInitializationError.NETWORK_ERROR;

                    // Queued listeners are failed here on the background thread, while the
                    // caller's own listener is posted to the main thread below.
                    for (IInitializationListener initListener : sdk.listeners) {
                        initListener.onInitializationFailed(initializationError, exceptionMessage);
                    }
                    // Cleared so that listeners failed here are not completed by a later attempt,
                    // which can start because the state is back to UNINITIALIZED.
                    sdk.listeners.clear();
                    Logger.severe("Initialization has failed due to: " + exceptionMessage);
                    if (listener != null) {
                        MainThreadHandler handler = sdk.mainThreadHandler;
                        MainThreadTask task = new MainThreadTask(listener, exceptionMessage);
                        ((Handler) handler.handler).post(task);
                    }
                    return;
                }

                // The delay from the server runs before the state becomes INITIALIZED, so success
                // is reported only after it. An interrupt ends the sleep early, restores the
                // interrupt flag, and initialization still completes.
                if (initializationDelayInMilliseconds > 0) {
                    try {
                        Thread.sleep(initializationDelayInMilliseconds);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }

                // The state is set before notifyInitialized, so that listeners added from now on
                // are called at once by addInitializationListener instead of being queued.
                sdk.state.set(InitializationState.INITIALIZED);
                sdk.notifyInitialized();
                sdk.trackingClient.reportInitializeSucceeded(gameId, installationId);
                Logger.info("The Unity Mediation SDK has been initialized.");
                if (listener != null) {
                    MainThreadHandler handler = sdk.mainThreadHandler;
                    // The caller's listener is completed on the main thread, after the queued
                    // listeners were completed on this thread.
                    InitCompleteNotifier notifier = new InitCompleteNotifier(listener, 1);
                    ((Handler) handler.handler).post(notifier);
                }
                return;
            }
            case 1: {
                // The show listener is called with the ad and the reward on whichever thread runs
                // this task.
                RewardedShowListenerAdapter showAdapter = (RewardedShowListenerAdapter) this.payload;
                IReward reward = (IReward) this.argument;
                showAdapter.showListener.onUserRewarded(showAdapter.rewardedAd, reward);
                return;
            }
            case 2: {
                l1.l_2 emitter = (l1.l_2) this.payload;
                String value = (String) this.argument;
                emitter.a.a(value, Collections.emptyList());
                return;
            }
            case 3: {
                // Each element of the list is cast to b2.a_2 and its a method is called with the
                // tracker's e field, in list order.
                List listenersList = (List) payload;
                d2.g_2 tracker = (d2.g_2) argument;
                f2_2.d(listenersList, "$listenersList");
                f2_2.d(tracker, "this$0");
                Iterator iterator = listenersList.iterator();

                while (iterator.hasNext()) {
                    b2.a_2 trackerListener = (b2.a_2) iterator.next();
                    trackerListener.a(tracker.e);
                }
                return;
            }
            default: {
                BidderTokenFetcher tokenFetcher = (BidderTokenFetcher) payload;
                Context context = (Context) argument;
                // A null token leaves the previously stored token in place. The in-progress flag
                // is cleared whether or not a token was returned.
                Objects.requireNonNull(tokenFetcher);
                String bidderToken = BidderTokenProvider.getBidderToken(context);
                if (bidderToken != null) {
                    tokenFetcher.token.set(bidderToken);
                }

                tokenFetcher.fetchInProgress.set(false);
                return;
            }
        }
    }

    /**
     * Initialization job. The listener may be null, and then only queued listeners hear the
     * outcome.
     */
    public BackgroundTask(DefaultMediationSdk sdk, IInitializationListener listener) {
        this.taskType = 0;
        this.payload = sdk;
        this.argument = listener;
    }

    public BackgroundTask(RewardedShowListenerAdapter showAdapter, IReward reward) {
        this.taskType = 1;
        this.payload = showAdapter;
        this.argument = reward;
    }

    /**
     * Bidder token job. It uses type 4, which run() handles in its default branch.
     */
    public BackgroundTask(BidderTokenFetcher tokenFetcher, Context context) {
        this.taskType = 4;
        this.payload = tokenFetcher;
        this.argument = context;
    }

    /**
     * Tracker job. run() expects every element of the list to be a b2.a_2.
     */
    public BackgroundTask(List listenersList, d2.g_2 tracker) {
        this.taskType = 3;
        this.payload = listenersList;
        this.argument = tracker;
    }
}

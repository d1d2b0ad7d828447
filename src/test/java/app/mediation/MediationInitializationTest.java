/*
 * Drives DefaultMediationSdk initialization end to end against a local Collector server that
 * answers with SETTINGS. The AdMob entry of the process-wide MediationAdaptersManager is swapped
 * for an adapter that records its configuration, and listeners write what they hear into a shared
 * list, noting whether they ran on the main looper. Each test calls initialize, then lets
 * awaitHeard spin the main looper until the caller's listener reports. It then checks the SDK
 * state, the listener order and thread, the adapter starts, the stored privacy flag and the paths
 * the server received. setUp replaces and tearDown restores both the adapter registry and the
 * collector URL property, which are shared across tests.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapter.AdapterInfo;
import app.analytics.EventHeaderProto.EventHeader;
import collector.Collector;
import collector.MediationService;
import i8.y_2;

/**
 * Initialization jobs through MediationServices' SDK against the stand-in mediation service, with
 * an AdMob adapter registered and the bidding network listed without one.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationInitializationTest {
    /**
     * The settings carry a 300 ms initialization delay and the scrub_pii flag that end up checked
     * by timing and in shared preferences. They list ADMOB with an appId parameter that must reach
     * the adapter's configuration, and FACEBOOK with no adapter registered for it.
     */
    private static final String SETTINGS = "[initialization]\n"
            + "scrub_pii: true\n"
            + "sdk_configuration { initialization_delay_in_milliseconds: 300 diagnostics_enabled: true }\n"
            + "adapter_class { adnetwork_name: ADMOB usage_type: TRADITIONAL init_parameters { key: \"appId\" value: \"app-1\" } }\n"
            + "adapter_class { adnetwork_name: FACEBOOK usage_type: TRADITIONAL }\n";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, since listeners are called from more than one thread: the queued
     * listener is heard off the main looper.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final List<MediationAdapterConfiguration> adapterStarts = new ArrayList<>();
    private Collector server;
    private DefaultMediationSdk sdk;
    /** AdMob's registered adapters, put back after each test. */
    private final MediationAdaptersManager adapters = MediationAdaptersManager.INSTANCE;
    private final AdapterInfo admobInfo = adapters.adapterInfos.get(AdNetwork.ADMOB);
    private final IMediationInitializationAdapter admobInit = adapters.initializationAdapters.get(AdNetwork.ADMOB);
    private final IMediationInterstitialAdapter admobInterstitial = adapters.interstitialAdapters.get(AdNetwork.ADMOB);
    private final IMediationRewardedAdapter admobRewarded = adapters.rewardedAdapters.get(AdNetwork.ADMOB);

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port. The chosen one is then published through
        // url().
        server = new Collector(0);
        server.service = MediationService.parse(SETTINGS);
        // The SDK sends its requests to the URL held in this system property, so pointing it here
        // routes initialization, diagnostics and events to the local server.
        System.setProperty(y_2.COLLECTOR_URL, server.url());
        // The adapter records each configuration it is started with and reports success at once.
        IMediationInitializationAdapter admob = (Context c, IMediationInitializationListener listener,
                MediationAdapterConfiguration configuration) -> {
            adapterStarts.add(configuration);
            listener.onInitialized();
        };
        // Interstitial and rewarded adapters are null because only initialization is exercised.
        MediationAdaptersManager.INSTANCE.register(new AdapterInfo(AdNetwork.ADMOB, "1.0", "20.0"), admob, null, null);
        sdk = (DefaultMediationSdk) new MediationServices(context).sdk;
    }

    @After
    public void tearDown() {
        // Re-registers all four captured AdMob entries so the next test, or other tests in the
        // process, see the registry as it was.
        adapters.register(admobInfo, admobInit, admobInterstitial, admobRewarded);
        System.clearProperty(y_2.COLLECTOR_URL);
        server.close();
    }

    private IInitializationListener listener(String name) {
        return new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // The " on main" suffix records which thread delivered the callback, so listener
                // order and thread are checked together.
                heard.add(name + " complete" + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
                heard.add(name + " " + error + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
            }
        };
    }

    private void initialize(String name) {
        sdk.initialize(new InitializationConfiguration("game-1", listener(name), Map.of("installation_id", "inst-1")));
    }

    /** Waits (running the main looper) until the caller's listener named name has heard. */
    private void awaitHeard(String name) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus a main-looper idle, about five seconds in all.
        // Idling runs callbacks the SDK posted to the main looper. The loop stops early once any
        // entry starts with the name and a space. On timeout it just returns, leaving the
        // assertions that follow to fail.
        for (int i = 0; i < 500 && heard.stream().noneMatch(h -> h.startsWith(name + " ")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> received() throws InterruptedException {
        List<String> paths = new ArrayList<>();
        Collector.Received request;
        // Each next call waits up to 500 ms, and a null ends the loop. This drains every request
        // the server has received, so a second call sees only later ones.
        while ((request = server.next(500)) != null) {
            // EventHeader messages get their ADAPTER_INITIALIZATION_ERROR tag appended. A missing
            // tag gives a null that concatenates as "null", which is how an untagged diagnostic
            // reads as "/api/v2/diagnostic null".
            String tags = request.message instanceof EventHeader
                    ? " " + ((EventHeader) request.message).internalGetStringTags().h().get("ADAPTER_INITIALIZATION_ERROR") : "";
            paths.add(request.path + tags);
        }
        return paths;
    }

    /** Request, adapters started and reported, INITIALIZED after the delay, listeners, scrub_pii. */
    @Test
    public void initializationStartsListedAdaptersThenCompletesListeners() throws Exception {
        // Added before initialize, this listener is completed ahead of the caller's, and without
        // the main-looper suffix.
        sdk.addInitializationListener(listener("queued"));
        long start = System.nanoTime();
        initialize("caller");
        // initialize returns while work is still in progress, so the state here is INITIALIZING
        // and completion must be awaited.
        assertEquals(InitializationState.INITIALIZING, sdk.getState());
        awaitHeard("caller");

        // 300_000_000 ns is the 300 ms delay from SDK_configuration, so completion cannot come
        // sooner.
        assertTrue(System.nanoTime() - start >= 300_000_000L);
        assertEquals(InitializationState.INITIALIZED, sdk.getState());
        assertEquals(List.of("queued complete", "caller complete on main"), heard);
        // Only ADMOB has a registered adapter, so only one start is recorded even though two
        // networks are listed.
        assertEquals(1, adapterStarts.size());
        assertEquals("app-1", adapterStarts.get(0).getAdapterParameter("appId"));
        assertTrue(context.getSharedPreferences("unity_mediation_data+privacy", 0).getBoolean("scrub_pii", false));
        List<String> received = received();
        assertTrue(received.toString(), received.contains(MediationService.INITIALIZATION_PATH));
        assertTrue(received.toString(), received.contains("/api/v2/diagnostic null"));
        assertTrue(received.toString(), received.contains("/api/v2/diagnostic ADAPTER_NOT_FOUND"));
        // Exactly two initialization events are expected, and any further requests are not limited
        // by this check.
        assertEquals(2, received.stream().filter(p -> p.equals("/api/v1/initializationevent")).count());
    }

    /** An unreachable service fails every listener with NETWORK_ERROR; a later call starts again. */
    @Test
    public void unreachableServiceFailsListenersAndAllowsAnotherStart() throws Exception {
        int closedPort;
        // Binding a socket and closing it at once leaves a port nobody listens on, so the SDK's
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(y_2.COLLECTOR_URL, "http://localhost:" + closedPort);
        sdk.addInitializationListener(listener("queued"));
        initialize("caller");
        awaitHeard("caller");
        assertEquals(List.of("queued NETWORK_ERROR", "caller NETWORK_ERROR on main"), heard);
        // After a failure the state returns to UNINITIALIZED and the listener list is emptied.
        // That is what allows the next initialize to begin a fresh attempt.
        assertEquals(InitializationState.UNINITIALIZED, sdk.getState());
        assertTrue(sdk.listeners.isEmpty());

        System.setProperty(y_2.COLLECTOR_URL, server.url());
        initialize("again");
        awaitHeard("again");
        // Index 2 follows the two failure entries left from the first attempt.
        assertEquals("again complete on main", heard.get(2));
        assertEquals(InitializationState.INITIALIZED, sdk.getState());
    }

    /** An adapter whose start throws fails every listener and leaves the SDK UNINITIALIZED. */
    @Test
    public void adapterThatThrowsFailsListenersAndResetsTheState() throws Exception {
        // The replacement adapter throws during start. This is reported to listeners as
        // NETWORK_ERROR, the same error as an unreachable service.
        adapters.register(new AdapterInfo(AdNetwork.ADMOB, "1.0", "20.0"), (Context c, IMediationInitializationListener listener,
                MediationAdapterConfiguration configuration) -> {
            throw new IllegalStateException("adapter broke");
        }, null, null);
        sdk.addInitializationListener(listener("queued"));
        initialize("caller");
        awaitHeard("caller");
        assertEquals(List.of("queued NETWORK_ERROR", "caller NETWORK_ERROR on main"), heard);
        assertEquals(InitializationState.UNINITIALIZED, sdk.getState());
    }

    /** Once INITIALIZED, a new listener is completed at once, with no new request. */
    @Test
    public void initializeWhenInitializedCompletesAtOnce() throws Exception {
        initialize("first");
        awaitHeard("first");
        // Drains the first run's requests so the final check sees only what was sent after the
        // second initialize.
        received();
        initialize("second");
        sdk.addInitializationListener(listener("added"));
        // No request is made this time, so one main-looper idle is enough to deliver both
        // completions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first complete on main", "added complete on main", "second complete on main"), heard);
        assertFalse(received().contains(MediationService.INITIALIZATION_PATH));
    }
}

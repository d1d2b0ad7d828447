/*
 * Runs InterstitialAd and RewardedAd through Mediation as an app would, against a Collector that
 * serves parsed mediation settings and records every request the SDK sends back. setUp starts that
 * server, points the SDK at it through a system property, registers a header-bidding adapter,
 * subscribes impression and warning listeners and starts Mediation.initialize with an activity.
 * tearDown undoes each step and clears MediationServices.instance so the next test initializes
 * from scratch. One dynamic proxy implements all four load and show listener interfaces and
 * records every call as text in heard, which the await helpers poll while idling the main looper.
 * received() then drains the server and turns line item events, diagnostic headers and
 * configuration signals into strings that can be compared.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.ads.BidderTokenProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapter.AdapterInfo;
import app.analytics.ActionsProto.LineItemAction;
import app.analytics.AdEventsProto.LineItemEvent;
import app.analytics.EventHeaderProto.EventHeader;
import app.analytics.EventProto.EventType;
import app.mediation.AdapterFactory;
import app.mediation.MediationServices;
import collector.Collector;
import collector.MediationService;
import i8.y_2;

/**
 * The ad units' jobs through the SDK as an app uses it, against the stand-in mediation service
 * serving stubs/collector/mediation-settings.txt, with the registered AdMob and AppLovin adapters
 * and their networks' stand-ins; the settings gain an ad unit whose only line item cannot fill and
 * a header-bidding bidding network, and one ad unit of each format whose only line item is AdMob's with
 * an ad unit id, so that it fills.
 */
@RunWith(RobolectricTestRunner.class)
public class AdUnitsTest {
    /**
     * The leading newline keeps [initialization] on its own line even when the settings file does
     * not end in one. Each [ad_unit name] header is followed by that unit's definition.
     */
    private static final String MORE = "\n[initialization]\n"
            + "adapter_class { adnetwork_name: FACEBOOK usage_type: HEADER_BIDDER }\n"
            + "[ad_unit NoFill_Android]\n"
            + "ad_unit { ad_unit_format: INTERSTITIAL waterfall { line_items { line_item_id: \"admob-no-unit\" ad_network: ADMOB } } }\n"
            + "[ad_unit AdMob_Interstitial]\n"
            + "ad_unit { ad_unit_format: INTERSTITIAL waterfall { line_items { line_item_id: \"admob-i\" ad_network: ADMOB"
            + " item_parameters { key: \"adUnitId\" value: \"unit-i\" } } } }\n"
            + "[ad_unit AdMob_Rewarded]\n"
            + "ad_unit { ad_unit_format: REWARDED waterfall { line_items { line_item_id: \"admob-r\" ad_network: ADMOB"
            + " item_parameters { key: \"adUnitId\" value: \"unit-r\" } } } }\n";

    /** Held here so that the logger, and the handler added to it, live until the SDK logs. */
    private static final Logger MEDIATION_LOG = Logger.getLogger("mediation");

    /**
     * Listener and log calls may write these lists from other threads while the test thread reads
     * them, which is why copy-on-write lists are used.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final List<String> warnings = new CopyOnWriteArrayList<>();
    private final Handler warningLog = new Handler() {
        public void publish(LogRecord record) {
            // Only WARNING records are kept, so the wrong-state test can compare the exact list
            // without lower-level messages getting in.
            if (record.getLevel() == Level.WARNING) {
                warnings.add(record.getMessage());
            }
        }

        public void flush() {
        }

        public void close() {
        }
    };
    /**
     * Impressions go into the same list as the listener calls, so their place among the show
     * callbacks is checked too.
     */
    private final ImpressionEventPublisher.IImpressionListener impressions =
            (id, data) -> heard.add("impression " + data.lineItemId);
    /** Each call the app's listeners hear, with its error or reward, marked when off the main thread. */
    private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {
            IInterstitialAdLoadListener.class, IInterstitialAdShowListener.class,
            IRewardedAdLoadListener.class, IRewardedAdShowListener.class}, (proxy, method, args) -> {
                StringBuilder event = new StringBuilder(method.getName());
                // The first argument is skipped, and a reward is printed as its amount. For
                // example, onUserRewarded with a reward of 1.0 is recorded as "onUserRewarded
                // 1.0".
                for (Object arg : Arrays.copyOfRange(args, 1, args.length)) {
                    event.append(' ').append(arg instanceof IReward ? ((IReward) arg).getAmount() : arg);
                }
                // A call made off the main looper gets the " off main" suffix, which makes the
                // exact-list assertions fail.
                heard.add(event + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
                return null;
            });
    private Collector server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new Collector(0);
        // MORE is appended to the settings file text before parsing, so the file's ad units and
        // the added ones are served together.
        server.service = MediationService.parse(Files.readString(Path.of(MediationService.SETTINGS_FILE)) + MORE);
        // The property is set before Mediation.initialize, which runs at the end of setUp.
        System.setProperty(y_2.COLLECTOR_URL, server.url());
        // This adapter reports success at once, so initialization never waits on the bidding
        // network.
        IMediationInitializationAdapter bidder = (context, initListener, configuration) -> initListener.onInitialized();
        // Registering the bidder is what makes the configuration request carry its token as a
        // signal.
        MediationAdaptersManager.INSTANCE.register(new AdapterInfo(AdNetwork.FACEBOOK, "1.0", "6.0"), bidder, null, null);
        ImpressionEventPublisher.subscribe(impressions);
        MEDIATION_LOG.addHandler(warningLog);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Initialization is started here but not awaited. Most tests call awaitInitialized, while
        // loadBeforeInitializationWaitsForIt depends on it still running.
        Mediation.initialize(activity, new InitializationConfiguration("game-1", null, Map.of("installation_id", "inst-1")));
    }

    @After
    public void tearDown() {
        // Undoing setUp keeps the handler, the listener, the adapter registration and the property
        // from carrying over into the next test.
        MEDIATION_LOG.removeHandler(warningLog);
        ImpressionEventPublisher.unsubscribe(impressions);
        MediationAdaptersManager.INSTANCE.initializationAdapters.remove(AdNetwork.FACEBOOK);
        MediationAdaptersManager.INSTANCE.adapterInfos.remove(AdNetwork.FACEBOOK);
        System.clearProperty(y_2.COLLECTOR_URL);
        // With instance null, the next test's initialize builds its services again.
        MediationServices.instance = null;
        server.close();
    }

    /** Runs the main looper until the app has heard an event starting with event. */
    private void await(String event) throws InterruptedException {
        // Each of at most 500 rounds sleeps 10 ms and then runs the tasks queued on the main
        // looper, which delivers posted callbacks. After about 5 s it gives up without failing,
        // and the caller's assertion reports the problem.
        for (int i = 0; i < 500 && heard.stream().noneMatch(h -> h.startsWith(event)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void awaitInitialized() throws InterruptedException {
        // Polls the same way until the state reaches INITIALIZED or about 5 s have passed.
        for (int i = 0; i < 500 && Mediation.getInitializationState() != InitializationState.INITIALIZED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the servers received: line item events as id and action, diagnostics as their type. */
    private List<String> received() throws Exception {
        List<String> events = new ArrayList<>();
        Collector.Received request;
        // next waits up to 300 ms for each request, so the loop ends once the SDK has sent nothing
        // new for that long.
        while ((request = server.next(300)) != null) {
            if (request.message instanceof LineItemEvent) {
                LineItemEvent event = (LineItemEvent) request.message;
                // action_ holds the raw enum number. UNRECOGNIZED is filtered out because
                // protobuf's getNumber throws for it, and get() fails the test when no constant
                // has that number.
                events.add(event.getLineItemId() + " " + Arrays.stream(LineItemAction.values())
                        .filter(a -> a != LineItemAction.UNRECOGNIZED && a.getNumber() == event.action_).findFirst().get());
            } else if (request.message instanceof EventHeader) {
                int type = ((EventHeader) request.message).eventType_;
                events.add(Arrays.stream(EventType.values())
                        .filter(t -> t != EventType.UNRECOGNIZED && t.getNumber() == type).findFirst().get().name());
            } else if (request.path.equals(MediationService.CONFIGURATION_PATH)) {
                // The configuration request body is decoded so that each ad signal's network and
                // token can be listed.
                for (Sdk.ConfigurationRequest.AdSignal signal : Sdk.ConfigurationRequest.parseFrom(request.body).getAdSignalsList()) {
                    events.add("signal " + signal.getAdNetwork() + " " + signal.getToken());
                }
            }
        }
        return events;
    }

    /** The interstitial fills from AppLovin after AdMob's failing line item, then shows and closes. */
    @Test
    public void interstitialLoadsFromFirstFillingLineItemAndShows() throws Exception {
        awaitInitialized();
        InterstitialAd ad = new InterstitialAd(activity, "Interstitial_Android");
        ad.load((IInterstitialAdLoadListener) listener);
        await("onInterstitialLoaded");
        // Straight after loading, only the load callback has been heard.
        assertEquals(List.of("onInterstitialLoaded"), heard);
        assertEquals(AdState.LOADED, ad.getAdState());
        // The loader factory must hold the same activity that was passed to the ad.
        assertSame(activity, ((AdapterFactory) MediationServices.instance.loaderFactory).context);
        ImpressionData data = ad.impressionData.build();
        // These values come from the line item that filled, not from the AdMob one that failed
        // before it.
        assertEquals(List.of("applovin-interstitial", "2.5", "INTERSTITIAL", "APPLOVIN", "interstitial-zone", "ESTIMATED"),
                List.of(data.lineItemId, data.publisherRevenuePerImpression, data.adUnitFormat, data.adNetworkName,
                        data.adSourceInstance, data.revenueAccuracy));

        ad.show((IInterstitialAdShowListener) listener);
        // Idling runs the callbacks posted by show: the impression is heard between showed and
        // clicked, and the unit is UNLOADED after it closes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShowed", "impression applovin-interstitial",
                "onInterstitialClicked", "onInterstitialClosed"), heard);
        assertEquals(AdState.UNLOADED, ad.getAdState());
        List<String> received = received();
        // Containment is checked rather than an exact list, so extra or reordered requests do not
        // fail the test.
        for (String event : List.of("admob-interstitial LINE_ITEM_ACTION_AD_REQUEST_FAILED", "EVENT_TYPE_ADAPTER_LOAD_FAILED",
                "applovin-interstitial LINE_ITEM_ACTION_AD_RECEIVED", "applovin-interstitial LINE_ITEM_ACTION_AD_SHOWN",
                "applovin-interstitial LINE_ITEM_ACTION_IMPRESSION", "applovin-interstitial LINE_ITEM_ACTION_CLICK",
                "applovin-interstitial LINE_ITEM_ACTION_COMPLETE",
                "signal FACEBOOK " + BidderTokenProvider.getBidderToken(activity))) {
            assertTrue(event + " in " + received, received.contains(event));
        }
    }

    /** The rewarded ad does the same, and its reward reaches the app and diagnostics. */
    @Test
    public void rewardedLoadsShowsAndRewards() throws Exception {
        awaitInitialized();
        RewardedAd ad = new RewardedAd(activity, "Rewarded_Android");
        ad.load((IRewardedAdLoadListener) listener);
        await("onRewardedLoaded");
        assertEquals(AdState.LOADED, ad.getAdState());
        // The impression data of the rewarded unit reports REWARDED as its format.
        assertEquals("REWARDED", ad.impressionData.build().adUnitFormat);

        ad.show((IRewardedAdShowListener) listener);
        shadowOf(Looper.getMainLooper()).idle();
        // onUserRewarded 1.0 is a reward of amount 1.0, arriving after clicked and before closed.
        assertEquals(List.of("onRewardedLoaded", "onRewardedShowed", "impression applovin-rewarded", "onRewardedClicked",
                "onUserRewarded 1.0", "onRewardedClosed"), heard);
        assertEquals(AdState.UNLOADED, ad.getAdState());
        List<String> received = received();
        for (String event : List.of("admob-rewarded LINE_ITEM_ACTION_AD_REQUEST_FAILED", "applovin-rewarded LINE_ITEM_ACTION_CLICK",
                "applovin-rewarded LINE_ITEM_ACTION_COMPLETE", "EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED")) {
            assertTrue(event + " in " + received, received.contains(event));
        }
    }

    /** No fill, a wrong format and a configuration that cannot be fetched fail the load. */
    @Test
    public void loadFailsWhenNothingFillsOrConfigurationIsWrong() throws Exception {
        awaitInitialized();
        // NoFill_Android's only line item has no adUnitId, so it fails with NO_FILL and a message
        // that counts the single line item.
        InterstitialAd noFill = new InterstitialAd(activity, "NoFill_Android");
        noFill.load((IInterstitialAdLoadListener) listener);
        await("onInterstitialFailedLoad");
        // Rewarded_Android loaded as an interstitial fails with NETWORK_ERROR, wrapping a
        // MediationException about its format.
        InterstitialAd wrongFormat = new InterstitialAd(activity, "Rewarded_Android");
        wrongFormat.load((IInterstitialAdLoadListener) listener);
        await("onInterstitialFailedLoad NETWORK_ERROR");
        InterstitialAd unknown = new InterstitialAd(activity, "Unknown_Android");
        unknown.load((IInterstitialAdLoadListener) listener);
        // The third failure's text carries details of the HTTP error, so the loop waits for a
        // third entry and then checks only its prefix and the 404.
        for (int i = 0; i < 500 && heard.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("onInterstitialFailedLoad NO_FILL None of the waterfall's 1 line items filled.",
                "onInterstitialFailedLoad NETWORK_ERROR Exception raised while retrieving the Ad Unit Configuration: "
                        + "app.mediation.MediationException: Requested Ad Unit has incorrect format."),
                heard.subList(0, 2));
        assertTrue(heard.get(2), heard.get(2).startsWith("onInterstitialFailedLoad NETWORK_ERROR")
                && heard.get(2).contains("HTTP 404"));
        for (InterstitialAd ad : List.of(noFill, wrongFormat, unknown)) {
            assertEquals(AdState.UNLOADED, ad.getAdState());
        }
        assertTrue(received().contains("EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED"));

        // NoFill_Android is an interstitial unit, so loading it as a rewarded ad fails on its
        // format.
        RewardedAd rewarded = new RewardedAd(activity, "NoFill_Android");
        rewarded.load((IRewardedAdLoadListener) listener);
        await("onRewardedFailedLoad");
        assertEquals("onRewardedFailedLoad NETWORK_ERROR Exception raised while retrieving the Ad Unit Configuration: "
                + "app.mediation.MediationException: Requested Ad Unit has incorrect format.", heard.get(3));
        assertEquals(AdState.UNLOADED, rewarded.getAdState());
    }

    /** Jobs 1 and 2: a show that the network fails reaches the app's show listener and unloads the unit. */
    @Test
    public void showFailedByTheNetworkReachesTheAppAndUnloads() throws Exception {
        awaitInitialized();
        // Both AdMob_ units fill because their only line items carry an adUnitId.
        InterstitialAd interstitial = new InterstitialAd(activity, "AdMob_Interstitial");
        interstitial.load((IInterstitialAdLoadListener) listener);
        await("onInterstitialLoaded");
        RewardedAd rewarded = new RewardedAd(activity, "AdMob_Rewarded");
        rewarded.load((IRewardedAdLoadListener) listener);
        await("onRewardedLoaded");
        // Once the activity is finished, each AdMob show is refused with the not-in-foreground
        // error, which the unit passes on as AD_NOT_LOADED.
        activity.finish();
        interstitial.show((IInterstitialAdShowListener) listener);
        rewarded.show((IRewardedAdShowListener) listener);
        shadowOf(Looper.getMainLooper()).idle();
        String notForeground = " AD_NOT_LOADED AdMob failed to show an ad: The app is not in the foreground. (code 3, domain com.google.android.gms.ads)";
        assertEquals(List.of("onInterstitialLoaded", "onRewardedLoaded", "onInterstitialFailedShow" + notForeground,
                "onRewardedFailedShow" + notForeground), heard);
        // A failed show unloads the unit just as a completed one does.
        assertEquals(AdState.UNLOADED, interstitial.getAdState());
        assertEquals(AdState.UNLOADED, rewarded.getAdState());
    }

    /** Load while LOADING or LOADED and show while not LOADED only log. */
    @Test
    public void loadOrShowInTheWrongStateOnlyLogs() throws Exception {
        awaitInitialized();
        RewardedAd ad = new RewardedAd(activity, "Rewarded_Android");
        // A show before any load, and a second load while the first is still loading, only log a
        // warning and call no listener.
        ad.show((IRewardedAdShowListener) listener);
        ad.load((IRewardedAdLoadListener) listener);
        ad.load((IRewardedAdLoadListener) listener);
        await("onRewardedLoaded");
        // A load after LOADED is also refused. The 100 ms sleep and the idle give any stray
        // callback time to arrive before heard is checked.
        ad.load((IRewardedAdLoadListener) listener);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onRewardedLoaded"), heard);
        assertEquals(AdState.LOADED, ad.getAdState());
        // The warnings appear in call order, one for each refused call.
        assertEquals(List.of("Must load AdUnit before showing. Ad with adUnitId: Rewarded_Android is currently not loaded.",
                "You cannot call load on a currently loading ad. AdUnit with adUnitId: Rewarded_Android is currently being loaded.",
                "AdUnit with adUnitId: Rewarded_Android has already loaded."), warnings);
    }

    /** A load made while the SDK is still initializing waits for it, then loads. */
    @Test
    public void loadBeforeInitializationWaitsForIt() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, "Interstitial_Android");
        ad.load((IInterstitialAdLoadListener) listener);
        // setUp did not wait, so initialization is still running and the load is held rather than
        // failed, leaving the unit UNLOADED for now.
        assertEquals(InitializationState.INITIALIZING, Mediation.getInitializationState());
        assertEquals(AdState.UNLOADED, ad.getAdState());
        await("onInterstitialLoaded");
        assertEquals(List.of("onInterstitialLoaded"), heard);
    }

    /** Null listeners throw; a LOADED unit without its ad fails the show with AD_NOT_LOADED. */
    @Test
    public void nullListenerThrowsAndShowWithNullAdFails() throws Exception {
        awaitInitialized();
        InterstitialAd ad = new InterstitialAd(activity, "Interstitial_Android");
        // Both null listeners are rejected with IllegalArgumentException before any loading
        // starts.
        assertThrows(IllegalArgumentException.class, () -> ad.load((IInterstitialAdLoadListener) null));
        assertThrows(IllegalArgumentException.class, () -> ad.show((IInterstitialAdShowListener) null));
        ad.load((IInterstitialAdLoadListener) listener);
        await("onInterstitialLoaded");
        // Clearing adRef keeps the LOADED state but removes the ad, so the show reports
        // AD_NOT_LOADED and unloads the unit.
        ad.adRef.set(null);
        ad.show((IInterstitialAdShowListener) listener);
        // No looper idle runs between show and this check.
        assertEquals(List.of("onInterstitialLoaded",
                "onInterstitialFailedShow AD_NOT_LOADED Ad failed to show because the mediation ad was null."), heard);
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }
}

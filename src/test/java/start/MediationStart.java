/*
 * Runs the mediation SDK end to end against a local Collector server, which is given the service
 * settings read from MediationService.SETTINGS_FILE. The system property named by
 * y_2.COLLECTOR_URL is set to that server's URL before Mediation.initialize. Robolectric's main
 * looper only runs posted work when idled, so each wait alternates short sleeps with idling the
 * looper. After initialization reports, showAds loads and shows an interstitial and then a
 * rewarded ad. Last, every request the server recorded is decoded by describe and printed. The
 * finally block clears the property and MediationServices.instance so that later tests in the same
 * process don't inherit this run's setup.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.protobuf.TextFormat;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.Mediation;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.ActionsProto.AdUnitAction;
import app.analytics.ActionsProto.InitializationAction;
import app.analytics.ActionsProto.LineItemAction;
import app.analytics.ActionsProto.WaterfallAction;
import app.analytics.AdEventsProto.AdUnitEvent;
import app.analytics.AdEventsProto.ConfigurationEvent;
import app.analytics.AdEventsProto.LineItemEvent;
import app.analytics.AdEventsProto.WaterfallEvent;
import app.analytics.EventHeaderProto.EventHeader;
import app.analytics.EventProto.EventType;
import app.mediation.MediationServices;
import collector.Collector;
import collector.MediationService;
import i8.y_2;

/**
 * The SDK example (README): starts the stand-in mediation, tracking and diagnostics server with
 * stubs/collector/mediation-settings.txt, points the code's URLs at it, initializes the SDK as an
 * app would, loads and shows an interstitial and a rewarded ad, and prints the listeners' calls
 * and every request the server received.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationStart {

    @Test
    public void start() throws Exception {
        // The try-with-resources closes the server when the block ends, whether the test passes or
        // throws.
        try (Collector server = new Collector(0)) {
            // The settings are installed before the URL is published, so they are already there
            // for the SDK's first request.
            server.service = MediationService.read(Path.of(MediationService.SETTINGS_FILE));
            System.setProperty(y_2.COLLECTOR_URL, server.url());
            System.out.println("stand-in server at " + server.url());
            // Either outcome sets the flag, so the wait below ends on failure as well as on
            // success.
            AtomicBoolean heard = new AtomicBoolean();
            Mediation.initialize(RuntimeEnvironment.getApplication(), new InitializationConfiguration("stand-in-game",
                    new IInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // Prints whether the completion callback ran on the main looper's
                            // thread.
                            System.out.println("listener: initialization complete (main thread: "
                                    + (Looper.myLooper() == Looper.getMainLooper()) + ")");
                            heard.set(true);
                        }

                        @Override
                        public void onInitializationFailed(SdkInitializationError error, String message) {
                            System.out.println("listener: initialization failed: " + error + " " + message);
                            heard.set(true);
                        }
                    }, Map.of("installation_id", "example-installation")));
            // At most 500 rounds of 20 ms, about 10 s. If nothing is heard the test still goes on
            // and just prints the state it finds.
            for (int i = 0; i < 500 && !heard.get(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("state: " + Mediation.getInitializationState());
            showAds(Robolectric.buildActivity(Activity.class).setup().get());
            Collector.Received request;
            // Requests are printed in the order the server recorded them, and a null from next
            // ends the loop.
            while ((request = server.next(1000)) != null) {
                System.out.println("server received " + request.path + ": " + describe(request));
            }
        } finally {
            System.clearProperty(y_2.COLLECTOR_URL);
            // Clearing this static keeps a later SDK run in the same process from picking up this
            // run's services.
            MediationServices.instance = null;
        }
    }

    /**
     * Loads and shows the settings' interstitial, then its rewarded ad, printing each callback the
     * app's listeners hear and each impression published.
     */
    private static void showAds(Activity activity) throws InterruptedException {
        // Each published impression prints its line item, network, revenue with currency and
        // accuracy, and ad unit.
        ImpressionEventPublisher.subscribe((id, data) -> System.out.println("impression of " + id + ": line item "
                + data.lineItemId + " of " + data.adNetworkName + ", " + data.publisherRevenuePerImpression + " "
                + data.currency + " (" + data.revenueAccuracy + "), " + data.adUnitFormat + " " + data.adUnitName));
        // A CopyOnWriteArrayList lets callbacks keep appending while await iterates and clears the
        // list, without a ConcurrentModificationException.
        List<String> heard = new CopyOnWriteArrayList<>();
        InterstitialAd interstitial = new InterstitialAd(activity, "Interstitial_Android");
        interstitial.load(new IInterstitialAdLoadListener() {
            public void onInterstitialLoaded(InterstitialAd ad) {
                heard.add("interstitial: loaded");
            }

            public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String msg) {
                heard.add("interstitial: failed to load: " + error + " " + msg);
            }
        });
        // Waits for exactly one load outcome, whether it is loaded or failed.
        await(heard, 1);
        System.out.println("interstitial state: " + interstitial.getAdState());
        // The show is attempted even if the load failed; in that case the failure callback reports
        // why.
        interstitial.show(new IInterstitialAdShowListener() {
            public void onInterstitialShowed(InterstitialAd ad) {
                heard.add("interstitial: showed");
            }

            public void onInterstitialClicked(InterstitialAd ad) {
                heard.add("interstitial: clicked");
            }

            public void onInterstitialClosed(InterstitialAd ad) {
                heard.add("interstitial: closed; state " + ad.getAdState());
            }

            public void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message) {
                heard.add("interstitial: failed to show: " + error + " " + message);
            }
        });
        // A count of 0 skips the waiting loop. Only callbacks already queued, or run by the single
        // idle, are printed.
        await(heard, 0);
        RewardedAd rewarded = new RewardedAd(activity, "Rewarded_Android");
        rewarded.load(new IRewardedAdLoadListener() {
            public void onRewardedLoaded(RewardedAd ad) {
                heard.add("rewarded: loaded");
            }

            public void onRewardedFailedLoad(RewardedAd ad, LoadError error, String msg) {
                heard.add("rewarded: failed to load: " + error + " " + msg);
            }
        });
        // The rewarded load is waited for in the same way as the interstitial one.
        await(heard, 1);
        System.out.println("rewarded state: " + rewarded.getAdState());
        rewarded.show(new IRewardedAdShowListener() {
            public void onRewardedShowed(RewardedAd ad) {
                heard.add("rewarded: showed");
            }

            public void onRewardedClicked(RewardedAd ad) {
                heard.add("rewarded: clicked");
            }

            public void onRewardedClosed(RewardedAd ad) {
                heard.add("rewarded: closed; state " + ad.getAdState());
            }

            public void onRewardedFailedShow(RewardedAd ad, ShowError error, String message) {
                heard.add("rewarded: failed to show: " + error + " " + message);
            }

            public void onUserRewarded(RewardedAd ad, IReward reward) {
                heard.add("rewarded: user rewarded " + reward.getAmount() + " '" + reward.getType() + "'");
            }
        });
        // This final idle flushes the rewarded callbacks, including the reward, before the
        // server's requests are drained.
        await(heard, 0);
    }

    /** Runs the main looper until count more callbacks came (up to 10 s), printing them; 0 runs it once. */
    private static void await(List<String> heard, int count) throws InterruptedException {
        // The loop ends as soon as heard holds count entries or after 500 rounds. The extra idle
        // afterwards always runs, to pick up callbacks posted by the last one.
        for (int i = 0; i < 500 && heard.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        heard.forEach(System.out::println);
        // Clearing makes the next count start from zero, so "1" always means one new callback.
        heard.clear();
    }

    /**
     * The checks run in a fixed order. Initialization bodies are parsed as InitializationRequest,
     * diagnostic headers as their event type with string tags, and a ConfigurationEvent as its
     * initialization action before the configuration path is considered. Ad unit, waterfall and
     * line item events give their id and action. Anything else is reported only by its byte
     * length.
     */
    private static String describe(Collector.Received request) throws Exception {
        if (request.path.equals(MediationService.INITIALIZATION_PATH)) {
            return TextFormat.shortDebugString(Sdk.InitializationRequest.parseFrom(request.body));
        }
        if (request.message instanceof EventHeader) {
            EventHeader header = (EventHeader) request.message;
            return "diagnostic " + name(EventType.values(), header.eventType_) + " "
                    + header.internalGetStringTags().h();
        }
        if (request.message instanceof ConfigurationEvent) {
            return "tracking " + name(InitializationAction.values(), ((ConfigurationEvent) request.message).action_);
        }
        if (request.path.equals(MediationService.CONFIGURATION_PATH)) {
            return TextFormat.shortDebugString(Sdk.ConfigurationRequest.parseFrom(request.body));
        }
        if (request.message instanceof AdUnitEvent) {
            AdUnitEvent event = (AdUnitEvent) request.message;
            return "tracking " + event.getAdUnitId() + " " + name(AdUnitAction.values(), event.action_);
        }
        if (request.message instanceof WaterfallEvent) {
            WaterfallEvent event = (WaterfallEvent) request.message;
            return "tracking " + event.getAdUnitId() + " " + name(WaterfallAction.values(), event.action_);
        }
        if (request.message instanceof LineItemEvent) {
            LineItemEvent event = (LineItemEvent) request.message;
            return "tracking " + event.getLineItemId() + " " + name(LineItemAction.values(), event.action_);
        }
        return request.body.length + " bytes";
    }

    /**
     * Maps a protobuf number to its constant by reading each constant's public "number" field by
     * reflection. The first match wins. A number that no constant carries is printed as plain
     * digits, so 7 gives "7".
     */
    private static String name(Enum<?>[] values, int number) throws Exception {
        for (Enum<?> value : values) {
            if (value.getClass().getField("number").getInt(value) == number) {
                return value.name();
            }
        }
        return String.valueOf(number);
    }
}

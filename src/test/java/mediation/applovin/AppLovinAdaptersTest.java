/*
 * Exercises the AppLovin initialization, interstitial and rewarded adapters through
 * MediationAdaptersManager, and records every listener callback as a short string in heard. All
 * initializations go through the single AppLovinAdapter.INSTANCE. Its initialized and initializing
 * flags, its pending-listener queue and its sdk field are cleared before each test, so every test
 * starts with the SDK not started. A keyed start only completes once the main looper is idled, so
 * tests call idle() for that, and a load made before it fails. The rewarded test also fires
 * RewardedAdListener callbacks directly to pin down exactly when a reward is paid.
 */
package mediation.applovin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The AppLovin adapters as MediationAdaptersManager hands them out: the shared SDK start, and the
 * load and show of interstitial and rewarded ads on the stand-in SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLovinAdaptersTest {
    /**
     * The application context is enough for initialization and loading; only shows are given an
     * Activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final MediationAdaptersManager manager = MediationAdaptersManager.INSTANCE;
    private final List<String> heard = new ArrayList<>();
    /**
     * This one recorder is passed in every listener role, so all adapters write into the same
     * ordered list.
     */
    private final Recorder recorder = new Recorder();

    /** Hears every adapter listener's calls, in order. */
    private class Recorder implements IMediationInitializationListener, IMediationInterstitialLoadListener,
            IMediationInterstitialShowListener, IMediationRewardedLoadListener, IMediationRewardedShowListener {
        public void onInitialized() { heard.add("initialized"); }
        /**
         * The three onFailed overloads are told apart by their error type, and each records only
         * the error's enum name.
         */
        public void onFailed(AdapterInitializationError error, String message) { heard.add(error.name()); }
        public void onLoaded() { heard.add("loaded"); }
        public void onFailed(AdapterLoadError error, String message) { heard.add(error.name()); }
        public void onShown() { heard.add("shown"); }
        public void onImpression() { heard.add("impression"); }
        public void onClicked() { heard.add("clicked"); }
        public void onClosed() { heard.add("closed"); }
        public void onFailed(ShowError error, String message) { heard.add(error.name()); }
        /**
         * The type is quoted, so an empty reward type shows up as ''.
         */
        public void onUserRewarded(IMediationReward reward) { heard.add("rewarded " + reward.getAmount() + " '" + reward.getType() + "'"); }
    }

    /**
     * The shared INSTANCE outlives each test. Without this reset, a started SDK or queued
     * listeners from one test would change the first load or initialization of the next.
     */
    @Before
    public void resetSharedAdapter() {
        AppLovinAdapter adapter = AppLovinAdapter.INSTANCE;
        adapter.initialized.set(null);
        adapter.initializing.set(null);
        adapter.pendingListeners.clear();
        adapter.sdk = null;
    }

    private static MediationAdapterConfiguration config(Map<String, String> parameters, Map<DataPrivacyLaw, ConsentStatus> consents) {
        return new MediationAdapterConfiguration(parameters, consents);
    }

    /**
     * A null key sends no parameters at all, and consents are always empty here.
     */
    private void initialize(String sdkKey) {
        manager.getInitializationAdapterForAdNetwork(AdNetwork.APPLOVIN)
                .initialize(context, recorder, config(sdkKey == null ? Map.of() : Map.of("sdkKey", sdkKey), Map.of()));
    }

    /**
     * This runs every task queued on the main looper, including the completion of a pending SDK
     * start.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No key fails, a keyed start answers the caller and those who came meanwhile once; consents only when given. */
    @Test
    public void sdkStartsOnceForQueuedListenersAndSetsGivenConsents() {
        // With no sdkKey the failure is reported at once, and initializing ends up false instead
        // of staying set.
        initialize(null);
        assertEquals(List.of("ADAPTER_PARAM_FAILURE"), heard);
        assertEquals(false, AppLovinAdapter.INSTANCE.initializing.get());

        manager.getInitializationAdapterForAdNetwork(AdNetwork.APPLOVIN).initialize(context, recorder, config(Map.of("sdkKey", "key-1"),
                Map.of(DataPrivacyLaw.GDPR, ConsentStatus.GIVEN, DataPrivacyLaw.CCPA, ConsentStatus.GIVEN)));
        // This second call arrives while the first start is still pending, so it is queued. No
        // callback arrives yet, and both listeners wait in pendingListeners.
        initialize("key-1");
        assertEquals(1, heard.size());
        assertEquals(true, AppLovinAdapter.INSTANCE.initializing.get());
        assertEquals(2, AppLovinAdapter.INSTANCE.pendingListeners.size());
        // Idling completes the start, and each queued listener hears "initialized" exactly once.
        idle();
        assertEquals(List.of("ADAPTER_PARAM_FAILURE", "initialized", "initialized"), heard);
        assertEquals(false, AppLovinAdapter.INSTANCE.initializing.get());
        // Once started, a further call is answered at once, without needing idle().
        initialize("key-1");
        assertEquals("initialized", heard.get(3));
        // Given GDPR consent is stored as has_user_consent = true and given CCPA consent as
        // do_not_sell = false. The calls without consents added no other keys.
        assertEquals(Map.of("has_user_consent", true, "do_not_sell", false),
                context.getSharedPreferences(AppLovinPrivacySettings.PREFERENCES, 0).getAll());
    }

    /**
     * The helper creates and loads the interstitial with the recorder. Failures appear only in
     * heard.
     */
    private IMediationInterstitialAd interstitial(Map<String, String> parameters) {
        IMediationInterstitialAd ad = (IMediationInterstitialAd) manager.getInterstitialAdAdapterForAdNetwork(AdNetwork.APPLOVIN)
                .createAd(context, config(parameters, Map.of()));
        ad.load(recorder);
        return ad;
    }

    /** A load before the SDK started is a network error, no zone no fill; a zone's ad loads and shows. */
    @Test
    public void interstitialLoadsFailsAndShows() {
        initialize("key-2");
        // This load runs before idle(), while the SDK start is still pending, so it fails with
        // ADAPTER_AD_NETWORK_ERROR before "initialized" is heard.
        interstitial(Map.of("zoneId", "zone-i"));
        idle();
        // Without a zoneId the load reports NO_FILL.
        interstitial(Map.of());
        IMediationInterstitialAd ad = interstitial(Map.of("zoneId", "zone-i"));
        ad.show(Robolectric.buildActivity(Activity.class).setup().get(), recorder);
        assertEquals(List.of("ADAPTER_AD_NETWORK_ERROR", "initialized", "NO_FILL", "loaded",
                "shown", "impression", "clicked", "closed"), heard);
        // The ad source instance is the zone id.
        assertEquals("zone-i", ad.getAdSourceInstance());
    }

    /**
     * Setting showListener directly lets the test fire the listener's callbacks without calling
     * show.
     */
    private RewardedAdListener rewarded() {
        AppLovinRewardedAdapter.Ad ad = (AppLovinRewardedAdapter.Ad) manager.getRewardedAdAdapterForAdNetwork(AdNetwork.APPLOVIN)
                .createAd(context, config(Map.of("zoneId", "zone-r"), Map.of()));
        ad.load(recorder);
        ad.listener.showListener = recorder;
        return ad.listener;
    }

    /** A reward only after both verification and a full view, in either order; none otherwise; declining closes. */
    @Test
    public void rewardNeedsVerificationAndFullView() {
        initialize("key-3");
        idle();
        AppLovinRewardedAdapter.Ad ad = (AppLovinRewardedAdapter.Ad) manager.getRewardedAdAdapterForAdNetwork(AdNetwork.APPLOVIN)
                .createAd(context, config(Map.of("zoneId", "zone-r"), Map.of()));
        ad.load(recorder);
        // Showing normally pays a reward of 1.0 with an empty type.
        ad.show(Robolectric.buildActivity(Activity.class).setup().get(), recorder);
        assertEquals(List.of("initialized", "loaded", "shown", "impression", "clicked", "rewarded 1.0 ''", "closed"), heard);

        heard.clear();
        RewardedAdListener watchedFirst = rewarded();
        // A complete view on its own pays nothing until the reward is verified.
        watchedFirst.videoPlaybackEnded(watchedFirst.ad, 100, true);
        assertEquals(List.of("loaded"), heard);
        // Verification then pays the reward, taking the amount from "amount" and the type from
        // "currency".
        watchedFirst.userRewardVerified(watchedFirst.ad, Map.of("amount", "5", "currency", "coins"));
        assertEquals(List.of("loaded", "rewarded 5 'coins'"), heard);

        heard.clear();
        RewardedAdListener partial = rewarded();
        // A view stopped at 40 without completing pays nothing, even after verification.
        partial.videoPlaybackEnded(partial.ad, 40, false);
        partial.userRewardVerified(partial.ad, Map.of());
        RewardedAdListener refused = rewarded();
        // After a full view, over-quota, rejection and a failed validation each pay nothing.
        // Declining to view is reported as a close, which gives the final "closed".
        refused.videoPlaybackEnded(refused.ad, 100, true);
        refused.userOverQuota(refused.ad, Map.of());
        refused.userRewardRejected(refused.ad, Map.of());
        refused.validationRequestFailed(refused.ad, -500);
        refused.userDeclinedToViewAd(refused.ad);
        assertEquals(List.of("loaded", "loaded", "closed"), heard);
    }
}

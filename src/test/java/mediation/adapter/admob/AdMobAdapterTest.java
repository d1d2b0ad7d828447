/*
 * Drives the AdMob initialization, interstitial and rewarded adapters taken from the shared
 * MediationAdaptersManager and checks the exact, ordered callbacks each one produces. One dynamic
 * proxy implements every listener interface and the AdEventTracker, and it turns each call into a
 * "method argument" string in heard, so each test can assert the whole sequence at once. Ads are
 * built from a MediationAdapterConfiguration whose parameters carry adUnitId. A load must come
 * before a show, and an ad that has already been shown throws on a further show. The consent test
 * skips loading and reads back the network extras Bundle stored in the rewarded ad's request.
 */
package mediation.adapter.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.mediation.AdapterFactory;
import app.mediation.AdapterInitializer;
import app.mediation.DefaultWaterfallLoader;
import app.mediation.InitializationAdapterHolder;
import app.mediation.SdkState;
import diagnostics.AdEventTracker;

/**
 * The AdMob adapters as MediationAdaptersManager hands them out: initialization, interstitial and
 * rewarded loads and shows against the the ads SDK stand-in, and the consent extras.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdapterTest {
    /**
     * Every test uses this same INSTANCE, so the adapters come from one process-wide manager
     * rather than from instances built per test.
     */
    private final MediationAdaptersManager manager = MediationAdaptersManager.INSTANCE;
    /**
     * setup() takes the activity through creation to the resumed state, so it can serve as a valid
     * show context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The assertions compare this whole list, so an extra, missing or reordered callback fails the
     * test.
     */
    private final List<String> heard = new ArrayList<>();
    /** Every load, show and initialization listener: records each call with its first argument. */
    private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {
            IMediationRewardedLoadListener.class, IMediationRewardedShowListener.class,
            IMediationInterstitialLoadListener.class, IMediationInterstitialShowListener.class, AdEventTracker.class}, (proxy, method, args) -> {
                // A call with no arguments (args is null) records only the method name. A report*
                // call from the tracker records its third argument, which the initialization test
                // expects to be the network, ADMOB. Any other call records its first argument, so
                // onFailed(AD_NOT_LOADED, message) becomes "onFailed AD_NOT_LOADED".
                Object first = args == null ? "" : method.getName().startsWith("report") ? args[2] : args[0];
                // A reward is flattened to "type amount", so the rewarded test sees
                // "onUserRewarded reward 1".
                if (first instanceof IMediationReward) {
                    first = ((IMediationReward) first).getType() + " " + ((IMediationReward) first).getAmount();
                }
                // trim drops the trailing space left by an empty argument, so onShown is recorded
                // as just "onShown".
                heard.add((method.getName() + " " + first).trim());
                return null;
            });

    /**
     * The consent map is always empty here, so ads built this way get no consent extras. The
     * consent test shows that this gives an empty extras Bundle.
     */
    private static MediationAdapterConfiguration configuration(Map<String, String> parameters) {
        return new MediationAdapterConfiguration(parameters, Map.of());
    }

    /**
     * The helper creates the ad and starts its load at once with the proxy as listener. It returns
     * the ad even when the load failed, and any failure appears only in heard.
     */
    private IMediationInterstitialAd interstitial(Activity context, String adUnitId) {
        IMediationInterstitialAd ad = (IMediationInterstitialAd) manager.getInterstitialAdAdapterForAdNetwork(AdNetwork.ADMOB)
                .createAd(context, configuration(Map.of("adUnitId", adUnitId)));
        ad.load((IMediationInterstitialLoadListener) listener);
        return ad;
    }

    /** The SDK's adapter initialization starts AdMob's adapter and reports its success. */
    @Test
    public void initializationReportsAdMobInitialized() {
        // The proxy also stands in as the event reporter, so the report calls land in heard
        // alongside any listener calls.
        AdEventTracker reporter = (AdEventTracker) listener;
        // The holder pairs an AdapterFactory for the activity with ADMOB's initialization adapter.
        // Its state field is read afterwards to confirm the outcome.
        InitializationAdapterHolder holder = new InitializationAdapterHolder(new AdapterFactory(activity),
                manager.getInitializationAdapterForAdNetwork(AdNetwork.ADMOB), AdNetwork.ADMOB);
        // Initialization is given an ADMOB adapter class of TRADITIONAL usage and an appId
        // parameter. The test expects an init-called report followed by an init-success report.
        new AdapterInitializer("game-1", reporter, new DefaultWaterfallLoader(reporter)).initializeAdapter(
                Sdk.InitializationResponse.AdapterClass.newBuilder().setAdnetworkName(Enums.AdNetworkName.ADMOB)
                        .setUsageType(Enums.UsageType.TRADITIONAL).build(), holder, Map.of("appId", "app-1"));
        assertEquals(List.of("reportAdapterInitCalled ADMOB", "reportAdapterInitSuccess ADMOB"), heard);
        assertEquals(SdkState.INITIALIZED, holder.state.get());
        assertEquals("1.0.0", manager.getInfoForAdNetwork(AdNetwork.ADMOB).adapterVersion);
    }

    /** Interstitial load and show, a second show, and the load and show failure codes. */
    @Test
    public void interstitialLoadsShowsOnceAndMapsFailures() {
        IMediationInterstitialAd ad = interstitial(activity, "unit-1");
        // This reaches through Ad.wrapper to keep the SDK InterstitialAd that the load produced,
        // so the test can put it back later.
        InterstitialAd loaded = ((AdMobInterstitialAdapter.Ad) ad).wrapper.ad;
        assertEquals("unit-1", loaded.getAdUnitId());
        assertEquals("unit-1", ad.getAdSourceInstance());
        // A show with a null activity fails with AD_NOT_LOADED but does not use up the ad, which
        // is why the next show still succeeds.
        ad.show(null, (IMediationInterstitialShowListener) listener);
        ad.show(activity, (IMediationInterstitialShowListener) listener);
        assertEquals(List.of("onLoaded", "onFailed AD_NOT_LOADED", "onShown", "onImpression", "onClosed"), heard);
        // Once an ad has been shown, a further show throws IllegalStateException instead of
        // reporting through the listener.
        assertThrows(IllegalStateException.class, () -> ad.show(activity, (IMediationInterstitialShowListener) listener));

        heard.clear();
        ((AdMobInterstitialAdapter.Ad) ad).wrapper.ad = loaded;
        // With the already shown SDK ad put back into the wrapper, this show reaches the SDK again
        // and is reported as AD_NETWORK_ERROR.
        ad.show(activity, (IMediationInterstitialShowListener) listener);
        // An empty ad unit id makes the load report NO_FILL.
        interstitial(activity, "");
        // A null context makes the load report ADAPTER_AD_NETWORK_ERROR instead.
        interstitial(null, "unit-1");
        assertEquals(List.of("onFailed AD_NETWORK_ERROR", "onFailed NO_FILL", "onFailed ADAPTER_AD_NETWORK_ERROR"), heard);
    }

    /** Rewarded load and show hand the earned reward to the show listener; a second show throws. */
    @Test
    public void rewardedShowHandsOnItsReward() {
        IMediationRewardedAd ad = (IMediationRewardedAd) manager.getRewardedAdAdapterForAdNetwork(AdNetwork.ADMOB)
                .createAd(activity, configuration(Map.of("adUnitId", "unit-2")));
        ad.load((IMediationRewardedLoadListener) listener);
        ad.show(activity, (IMediationRewardedShowListener) listener);
        // The reward (type "reward", amount 1) arrives between the impression and the close.
        assertEquals(List.of("onLoaded", "onShown", "onImpression", "onUserRewarded reward 1", "onClosed"), heard);
        assertThrows(IllegalStateException.class, () -> ad.show(activity, (IMediationRewardedShowListener) listener));
    }

    /** CCPA and GDPR consents reach the ad request as rdp and npa; a missing ad unit id is "". */
    @Test
    public void consentsReachTheAdRequest() {
        Bundle given = extras(Map.of("adUnitId", "unit-3"), Map.of(DataPrivacyLaw.CCPA, ConsentStatus.GIVEN,
                DataPrivacyLaw.GDPR, ConsentStatus.DENIED));
        // The default of -1 separates "rdp missing" from 0. Given CCPA consent puts rdp = 0, and
        // denied GDPR puts the string "1" under npa.
        assertEquals(0, given.getInt("rdp", -1));
        assertEquals("1", given.getString("npa"));
        Bundle denied = extras(Map.of(), Map.of(DataPrivacyLaw.CCPA, ConsentStatus.DENIED,
                DataPrivacyLaw.GDPR, ConsentStatus.GIVEN));
        // Denied CCPA sets rdp to 1, while given GDPR consent leaves no npa key at all.
        assertEquals(1, denied.getInt("rdp", -1));
        assertFalse(denied.containsKey("npa"));
        assertTrue(extras(Map.of(), Map.of()).isEmpty());
    }

    /**
     * Builds a rewarded ad without loading it. It checks that the ad source instance is the
     * adUnitId, or "" when that key is missing, and then returns the AdMobAdapter extras of its
     * prepared request.
     */
    private Bundle extras(Map<String, String> parameters, Map<DataPrivacyLaw, ConsentStatus> consents) {
        AdMobRewardedAdapter.Ad ad = (AdMobRewardedAdapter.Ad) manager.getRewardedAdAdapterForAdNetwork(AdNetwork.ADMOB)
                .createAd(activity, new MediationAdapterConfiguration(parameters, consents));
        assertEquals(parameters.getOrDefault("adUnitId", ""), ad.getAdSourceInstance());
        return ad.request.getNetworkExtrasBundle(AdMobAdapter.class);
    }
}

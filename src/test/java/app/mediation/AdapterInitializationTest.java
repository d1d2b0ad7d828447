/*
 * Drives AdapterInitializer through one adapter at a time, then runs the remaining job kinds of
 * BackgroundTask and MainThreadTask. The reporter is a dynamic proxy over AdEventTracker. It
 * records each call as one string: the method name, the third argument and, for seven-argument
 * calls, the seventh, so reports can be compared as plain strings. The initializer and the
 * DefaultWaterfallLoader share this reporter, and the loader also serves as the registry where a
 * header bidder is added after it initializes successfully. Each test adapter calls its listener
 * straight away, so initialization finishes inside initializeAdapter.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import diagnostics.AdEventTracker;
import facebookadapter.BidderTokenFetcher;

/**
 * One adapter's initialization through AdapterInitializer (header-bidder registration, failure
 * resetting its state), and the other kinds of BackgroundTask and MainThreadTask.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterInitializationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> reports = new ArrayList<>();
    private final AdEventTracker reporter = (AdEventTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AdEventTracker.class}, (proxy, method, args) -> {
                // The expected strings show that args[2] carries the network name and args[6] the
                // error; the tests depend on those argument positions.
                reports.add(method.getName() + " " + args[2] + (args.length == 7 ? " " + args[6] : ""));
                return null;
            });
    private final DefaultWaterfallLoader registry = new DefaultWaterfallLoader(reporter);
    private final AdapterInitializer initializer = new AdapterInitializer("game-1", reporter, registry);

    private static Sdk.InitializationResponse.AdapterClass adapterClass(Enums.AdNetworkName name, Enums.UsageType usage) {
        return Sdk.InitializationResponse.AdapterClass.newBuilder().setAdnetworkName(name).setUsageType(usage).build();
    }

    private InitializationAdapterHolder holder(AdNetwork network, IMediationInitializationAdapter adapter) {
        // Each holder gets a new AdapterFactory over the application context, plus the network it
        // stands for.
        return new InitializationAdapterHolder(new AdapterFactory(context), adapter, network);
    }

    @Test
    public void headerBidderIsRegisteredAndSignalsOnceInitialized() throws Exception {
        InitializationAdapterHolder bidder = holder(AdNetwork.APPLOVIN, (c, listener, configuration) -> listener.onInitialized());
        // The sdkKey map must be stored on the holder; this HEADER_BIDDER adapter is registered
        // under its name, while the TRADITIONAL one initialized next is not.
        initializer.initializeAdapter(adapterClass(Enums.AdNetworkName.APPLOVIN, Enums.UsageType.HEADER_BIDDER), bidder,
                Map.of("sdkKey", "k"));
        InitializationAdapterHolder traditional = holder(AdNetwork.ADMOB, (c, listener, configuration) -> listener.onInitialized());
        initializer.initializeAdapter(adapterClass(Enums.AdNetworkName.ADMOB, Enums.UsageType.TRADITIONAL), traditional, Map.of());

        assertEquals(Map.of("APPLOVIN", bidder), registry.headerBidders);
        assertEquals(SdkState.INITIALIZED, bidder.state.get());
        assertEquals(Map.of("sdkKey", "k"), bidder.configuration);
        // The registered bidder comes back as the first network config for game-1 and unit-1.
        assertEquals(Enums.AdNetworkName.APPLOVIN, registry.getNetworkConfigs("game-1", "unit-1").get(0).adNetwork);
        // containsAll only checks that these three reports appear, in any order, among possibly
        // more; reports.toString serves as the failure message.
        assertTrue(reports.toString(), reports.containsAll(List.of("reportAdapterInitCalled APPLOVIN",
                "reportAdapterInitSuccess APPLOVIN", "reportAdapterInitSuccess ADMOB")));
    }

    @Test
    public void failedAdapterReturnsToUninitializedAndIsReported() {
        InitializationAdapterHolder failing = holder(AdNetwork.APPLOVIN,
                (c, listener, configuration) -> listener.onFailed(AdapterInitializationError.ADAPTER_PARAM_FAILURE, "no key"));
        initializer.initializeAdapter(adapterClass(Enums.AdNetworkName.APPLOVIN, Enums.UsageType.TRADITIONAL), failing, Map.of());
        // After onFailed, the state must be back at UNINITIALIZED rather than left at some
        // intermediate value.
        assertEquals(SdkState.UNINITIALIZED, failing.state.get());
        // Here the match is exact: one init-called report followed by one failure report, with the
        // error name taken from the seventh argument.
        assertEquals(List.of("reportAdapterInitCalled APPLOVIN", "reportAdapterInitFailed APPLOVIN ADAPTER_PARAM_FAILURE"), reports);
        assertTrue(registry.headerBidders.isEmpty());
    }

    /** BackgroundTask's tracker and bidder token kinds; MainThreadTask's future and provider kinds. */
    @Test
    public void otherTaskKindsRunTheirJobs() {
        List<Object> seen = new ArrayList<>();
        // The expected list shows each of the two receivers called once, in list order, with
        // constrained.
        new BackgroundTask(List.of((b2.a_2) seen::add, (b2.a_2) seen::add), new d2.g_2("constrained")).run();
        assertEquals(List.of("constrained", "constrained"), seen);

        BidderTokenFetcher fetcher = new BidderTokenFetcher();
        // fetchInProgress is set first so the test can see the task clear it; afterwards a
        // non-empty token must be stored.
        fetcher.fetchInProgress.set(true);
        new BackgroundTask(fetcher, context).run();
        assertTrue(!fetcher.fetchInProgress.get() && !fetcher.token.get().isEmpty());

        h2.d_2<Object> foreground = new h2.d_2<>();
        h2.d_2<Object> info = new h2.d_2<>();
        new MainThreadTask(new g2.r_2(new h2.d_2<>(), () -> info), foreground).run();
        info.complete("foreground info");
        assertEquals("foreground info", foreground.a_6);
        h2.d_2<Object> cancelledStep = new h2.d_2<>();
        cancelledStep.cancel(false);
        h2.d_2<Object> dropped = new h2.d_2<>();
        // With the first future already cancelled, info is not forwarded, and dropped instead ends
        // up holding an h2.b_2.c_2 instance.
        new MainThreadTask(new g2.r_2(cancelledStep, () -> info), dropped).run();
        assertTrue(dropped.a_6 instanceof h2.b_2.c_2);

        w5.v_2 provider = new w5.v_2(new l1.b_2() { });
        a6.a_2 real = () -> "value";
        new MainThreadTask(provider, real).run();
        assertSame(real, provider.b);
        // The first run stores real in provider.b; a second run on the same provider throws
        // IllegalStateException, so the provider accepts only one value.
        assertThrows(IllegalStateException.class, () -> new MainThreadTask(provider, real).run());
    }
}

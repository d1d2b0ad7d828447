/*
 * Robolectric tests that drive TaskAdapter in each role it is built for, with SDK classes
 * recording what reaches them. Each test builds a TaskAdapter from a particular pair of arguments,
 * calls its callbacks, and checks what the listeners, views and executors received. They also
 * check that a dead binder is swallowed rather than thrown. The last test checks how
 * MessageBuilder joins its parts.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.ph;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.ta;
import com.google.android.gms.internal.ads.zh;
import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.LoadError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mediation.MediationServices;
import task.AdExecutors;
import task.AdLoadRelay;
import task.AdLoaderTask;
import task.AdWebView;
import task.AdapterAdCallback;
import task.EventForwarder;
import task.EventSource;
import task.EventTarget;
import task.ExecutorBound;
import task.NativeAdMapperWrapper;
import task.OverlayTracker;
import task.UnifiedAdCallback;

/** The ad callback kinds: rewarded relay, mediation load callbacks, load relay, web view overlays, event listeners. */
@RunWith(RobolectricTestRunner.class)
public class TaskAdapterCallbacksTest {

    /**
     * A load failure should reach the rewarded listener with the very ad the relay was built with,
     * with the error and message unchanged, and with no loaded event.
     */
    @Test
    public void rewardedRelayReportsFailureWithItsAd() {
        List<String> events = new ArrayList<>();
        // A rewarded ad unit takes the SDK's parts, with diagnostics off so nothing is sent.
        MediationServices.instance = new MediationServices(RuntimeEnvironment.getApplication());
        MediationServices.instance.diagnosticsClient.setEnabled(false);
        RewardedAd ad = new RewardedAd(Robolectric.buildActivity(Activity.class).get(), "rewarded");
        // Cleared right after the ad is built, so later tests start without a shared services
        // instance.
        MediationServices.instance = null;
        IRewardedAdLoadListener listener = new IRewardedAdLoadListener() {
            @Override
            public void onRewardedLoaded(RewardedAd loaded) {
                events.add("loaded " + (loaded == ad));
            }

            @Override
            public void onRewardedFailedLoad(RewardedAd failed, LoadError error, String msg) {
                events.add("failed " + (failed == ad) + " " + error + " " + msg);
            }
        };
        // TaskAdapter serves here as a RewardedLoadCallback built from a listener and an ad.
        RewardedLoadCallback relay = new TaskAdapter(listener, ad);
        relay.onLoadFailed(LoadError.NO_FILL, "no ad");
        assertEquals(List.of("failed true NO_FILL no ad"), events);
    }

    /**
     * As the adapter's callback, each failure should show up in ka's errorCodes and as "code:
     * message", and a text-only failure takes code 0 and domain undefined. A success should put
     * the mapper in the adapter's g field and return a UnifiedAdCallback holding the same ka.
     */
    @Test
    public void adapterCallbackReportsFailureAndStoresLoadedMapper() {
        ka callback = new ka();
        ta adapter = new ta(new Object());
        TaskAdapter relay = new TaskAdapter(adapter, callback);

        relay.onFailure(new AdError(3, "no fill", "ads"));
        relay.onFailure("timeout");
        assertEquals(List.of(3, 0), callback.errorCodes);
        assertEquals(List.of("3: no fill", "0: timeout"), callback.errorMessages);
        // The second recorded Bundle belongs to the text-only failure.
        Bundle wrapped = callback.errors.get(1);
        assertEquals("undefined", wrapped.getString("domain"));

        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        UnifiedAdCallback adCallback = (UnifiedAdCallback) relay.onSuccess(mapper);
        assertSame(mapper, adapter.g);
        assertSame(callback, adCallback.listener);
        assertEquals(1, callback.loadedCount);

        // A dead binder is logged, never thrown; success still stores the mapper and returns a callback.
        callback.binderDied = true;
        relay.onFailure(new AdError(1, "x", "ads"));
        // Still two codes: the failure after the binder died was not recorded.
        assertEquals(2, callback.errorCodes.size());
        UnifiedNativeAdMapper second = new UnifiedNativeAdMapper();
        assertTrue(relay.onSuccess(second) instanceof UnifiedAdCallback);
        assertSame(second, adapter.g);
    }

    /**
     * As a native load callback, a mapper should reach the eb listener wrapped in
     * NativeAdMapperWrapper. A null ad should return null and send the text "Adapter returned
     * null.", and a failure should send a Bundle with its code.
     */
    @Test
    public void nativeLoadCallbackForwardsMapperOrReportsNullAd() {
        eb listener = new eb();
        ka adapterListener = new ka();
        TaskAdapter relay = new TaskAdapter(listener, adapterListener);

        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        AdapterAdCallback callback = (AdapterAdCallback) relay.onSuccess(mapper);
        assertSame(adapterListener, callback.listener);
        assertSame(mapper, ((NativeAdMapperWrapper) listener.received.get(0)).mapper);

        assertNull(relay.onSuccess(null));
        assertEquals("Adapter returned null.", listener.received.get(1));

        relay.onFailure(new AdError(2, "network", "ads"));
        assertEquals(2, ((Bundle) listener.received.get(2)).getInt("code"));

        // With the binder dead nothing more is received and the size stays 3, yet the return
        // values are unchanged.
        listener.binderDied = true;
        relay.onFailure("lost");
        assertNull(relay.onSuccess(null));
        assertTrue(relay.onSuccess(mapper) instanceof AdapterAdCallback);
        assertEquals(3, listener.received.size());
    }

    /**
     * Both listener calls should receive the request given at construction, not the loaded value
     * "ad", in the order they were made.
     */
    @Test
    public void loadRelayPassesRequestToListener() {
        List<String> events = new ArrayList<>();
        zh request = new zh();
        AdLoadRelay relay = new AdLoadRelay(new AdLoadRelay.Listener() {
            @Override
            public void onAdLoaded(zh loaded) {
                events.add("loaded " + (loaded == request));
            }

            @Override
            public void onAdFailed(zh failed, Throwable error) {
                events.add("failed " + (failed == request) + " " + error.getMessage());
            }
        });
        TaskAdapter adapter = new TaskAdapter(new AdLoaderTask(relay), request);
        adapter.onResult("ad");
        adapter.onError(new IllegalStateException("boom"));
        assertEquals(List.of("loaded true", "failed true boom"), events);
    }

    /**
     * As an overlay attacher, onResult should put the overlay and host on the view, and a later
     * onError should leave them in place. As a state listener, it should update the tracker,
     * reload the view and tell the controller, once each.
     */
    @Test
    public void overlayIsAttachedAndStateChangeRefreshesView() {
        ee controller = new ee();
        AdWebView view = new AdWebView(RuntimeEnvironment.getApplication(), controller);
        ph overlay = new ph();
        rh host = new rh();
        TaskAdapter attach = new TaskAdapter(overlay, host);
        attach.onResult(view);
        attach.onError(new RuntimeException("ignored"));
        assertSame(overlay, view.overlay);
        assertSame(host, view.overlayHost);

        OverlayTracker tracker = new OverlayTracker();
        new TaskAdapter(tracker, view).onStateChanged(false);
        assertEquals(1, tracker.updates);
        // The Robolectric shadow counts the reload calls made on the view.
        assertEquals(1, shadowOf(view).getReloadInvocations());
        assertEquals(1, controller.overlayChanges);
    }

    /**
     * Both listener sets must hold just the forwarder, bound to the shared background executor.
     */
    @Test
    public void eventListenersRunOnBackground() {
        EventForwarder forwarder = new EventForwarder();
        TaskAdapter adapter = new TaskAdapter(new EventSource() { }, new EventTarget() { });
        for (Set<? extends ExecutorBound<?>> bound : List.of(adapter.eventListeners(forwarder), adapter.clickListeners(forwarder))) {
            // An empty set fails here with NoSuchElementException, before the size check runs.
            ExecutorBound<?> only = bound.iterator().next();
            assertEquals(1, bound.size());
            assertSame(forwarder, only.listener);
            assertSame(AdExecutors.background, only.executor);
        }
    }

    /**
     * The parts are joined by their string forms with nothing between them: "id" + 5 + "x" gives
     * "id5x".
     */
    @Test
    public void messageBuilderJoinsWithoutSeparators() {
        assertEquals("id5x", MessageBuilder.obtainMessage("id", 5, "x").toString());
    }
}

/*
 * Drives TaskRunnable with several target and argument pairs and checks each reaches its target.
 * Ad failure codes go to a remote listener, the settings JSON completes a future, a request goes
 * to a relay or a forwarder, and rewarded mediation adapters start with their ad unit ids.
 * Settings live on the shared object from zzt.zzg().getSettings(), so initializer installs
 * mediation configs there and resetSettings replaces them after each test. calls records adapter
 * starts, relay hits and callbacks for the assertions.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.th;
import com.google.android.gms.internal.ads.y9;
import com.google.android.gms.internal.ads.z9;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import failures.AdFailure;
import wrapper.ObjectHolder;

/** Kinds 7, 11, 16, 17 and 18: ad failures, rewarded adapter start-up, app settings and requests. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestTasksTest {
    /**
     * Shared log of adapter starts as "name [ids]", relay and forwarder hits, and callback runs.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void resetSettings() {
        // Settings are global across tests, so replacing current keeps mediation configs and
        // settingsJson from leaking into the next one.
        zzt.zzg().getSettings().current = new AppSettings();
    }

    /** An adapter entry whose remote adapter records its start (or fails it with failure). */
    MediationAdapterEntry adapter(String name, boolean ready, RuntimeException failure) {
        th wrapper = new th();
        wrapper.a = new th.Adapter() {
            public boolean zzx() {
                return ready;
            }

            public void f0(wrapper.WrappedObject context, gg listener, List<String> adUnitIds) {
                if (failure != null) {
                    throw failure;
                }
                // The wrapped context handed to the adapter must unwrap to the application set on
                // the initializer.
                assertSame(RuntimeEnvironment.getApplication(), ObjectHolder.unwrap(context));
                calls.add(name + " " + adUnitIds);
            }
        };
        return new MediationAdapterEntry(wrapper, new gg());
    }

    /**
     * adUnitId may be null; each name listed in adapters is looked up in the initializer's
     * entries.
     */
    static y9 config(String adUnitId, String... adapters) {
        y9 config = new y9();
        config.g = adUnitId;
        config.a.addAll(List.of(adapters));
        return config;
    }

    oe initializer() {
        oe initializer = new oe();
        initializer.a = RuntimeEnvironment.getApplication();
        // A non-null value here is part of the default setup; the failures test later clears it
        // and checks only that the callback still runs.
        initializer.c.b.set(new Object());
        z9 rewarded = new z9();
        // Worked example: A appears in the first and third configs with unit-1, and in the second
        // with a null id, so A receives [unit-1, unit-1]. B appears only with the null id and
        // receives [].
        rewarded.a.add(config("unit-1", "A", "Missing"));
        rewarded.a.add(config(null, "A", "B"));
        rewarded.a.add(config("unit-1", "A", "Idle"));
        zzt.zzg().getSettings().current.mediationConfigs.put("rewarded", rewarded);
        // Idle has an entry but reports not ready, so it is never started.
        initializer.d.entries.put("Idle", adapter("Idle", false, null));
        return initializer;
    }

    @Test
    public void requestsAndResultsReachTheirTargets() throws Exception {
        ka remote = new ka();
        ne listener = new ne();
        listener.b = remote;
        // The failure's code 3 is forwarded to the remote listener.
        new TaskRunnable(listener, new AdFailure(3, "no fill")).run();
        assertEquals(List.of(3), remote.errorCodes);

        rd settings = new rd();
        // The loader completes the settings future with this exact JSON string.
        zzt.zzg().getSettings().current.settingsJson = "{\"app\":1}";
        new TaskRunnable(new AppSettingsLoader(), settings).run();
        assertEquals("{\"app\":1}", settings.get());

        RequestInfo request = new RequestInfo();
        hh relay = new hh();
        relay.d = got -> calls.add("relay " + (got == request));
        e2_2 holder = new e2_2();
        holder.d = relay;
        new TaskRunnable(holder, request).run();
        // Swapping holder.d shows that both a relay and a forwarder receive the same request
        // object.
        holder.d = new RequestForwarder(got -> calls.add("forwarder " + (got == request)));
        // The three-argument form, with null as its third argument, still delivers the request.
        new TaskRunnable(holder, request, null).run();
        assertEquals(List.of("relay true", "forwarder true"), calls);
    }

    @Test
    public void rewardedAdaptersStartWithTheirAdUnits() {
        oe initializer = initializer();
        initializer.d.entries.put("A", adapter("A", true, null));
        initializer.d.entries.put("B", adapter("B", true, null));
        new TaskRunnable(initializer, () -> calls.add("callback")).run();
        // Sorted because the start order is not asserted; "callback" sorts after "A" and "B" since
        // lowercase follows uppercase.
        calls.sort(null);
        // Missing has no entry and Idle is not ready; B has no ad unit id but still starts.
        assertEquals(List.of("A [unit-1, unit-1]", "B []", "callback"), calls);
    }

    @Test
    public void failuresStopAdapterStartUp() throws Exception {
        oe initializer = initializer();
        initializer.d.entries.put("A", adapter("A", true, new IllegalStateException("bad")));
        initializer.d.entries.put("B", adapter("B", true, null));
        new TaskRunnable(initializer, null).run();
        // A throwing adapter is logged under "Ads" and does not prevent B from starting.
        assertEquals(List.of("B []"), calls);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(log -> log.msg.equals("Failed to initialize rewarded video mediation adapter \"A\"")));

        calls.clear();
        // A throwing callback does not escape run, since no exception is expected here.
        new TaskRunnable(initializer, () -> {
            throw new IllegalStateException("callback broke");
        }).run();
        initializer.c.b.set(null);
        new TaskRunnable(initializer, () -> calls.add("callback")).run();
        zzt.zzg().getSettings().current.mediationConfigs.clear();
        // With no rewarded config left, the callback is not run.
        new TaskRunnable(initializer, () -> calls.add("not run")).run();
        assertEquals(List.of("callback"), calls);

        Future<?> offMain = Executors.newSingleThreadExecutor().submit(new TaskRunnable(initializer, null));
        // Running off the main thread fails, and the executor wraps the error as the cause of
        // ExecutionException.
        ExecutionException thrown = assertThrows(ExecutionException.class, offMain::get);
        assertEquals("Adapters must be initialized on the main thread.", thrown.getCause().getMessage());

        ka remote = new ka();
        // A dead binder makes the forward record nothing, and run still returns normally.
        remote.binderDied = true;
        ne listener = new ne();
        listener.b = remote;
        new TaskRunnable(listener, new AdFailure(3, "no fill")).run();
        assertTrue(remote.errorCodes.isEmpty());

        rd settings = new rd();
        zzt.zzg().getSettings().current.settingsJson = "";
        new TaskRunnable(new AppSettingsLoader(), settings).run();
        assertTrue(settings.isCompletedExceptionally());
    }
}

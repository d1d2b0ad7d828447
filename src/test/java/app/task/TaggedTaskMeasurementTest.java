/*
 * Drives TaggedTask through the measurement start, its service connection and calls, its settings
 * and flags, and the upload service. The tests share the app's measurement preferences and the FA
 * log tag. manifest() and canUpload() change package meta-data, permissions and a system setting
 * that later starts read. Start tests build a fresh l_2 with a fixed time value and run the start
 * synchronously, then check preferences and logged messages. Upload tests submit tasks to a Worker
 * and unwrap ExecutionException to see which checks fail on it.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.e_2;
import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import analytics.AppDescriptor;
import measurement.AppMetadata;
import measurement.Clock;
import measurement.ConfigOverrides;
import measurement.FeatureFlags;
import measurement.ServiceBinder;
import measurement.ServiceConnectionHandler;
import measurement.StartupParams;
import measurement.UploadScheduler;
import measurement.UploadService;
import measurement.UploadServiceParams;
import measurement.Worker;
import measurementapi.InitializationParams;

/**
 * Kinds 22 to 29: the measurement runtime's start, its service connection and calls, its state
 * and flags, and the upload service's start and consent calls.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedTaskMeasurementTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = this.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);

    /**
     * Records A1 and setDefaultEventParameters calls in calls and answers getAppInstanceId from
     * the package name, so tests can see which calls reached it after it is handed to a handler or
     * client. A1 throws RemoteException while fail is set.
     */
    static class Remote implements d_2 {
        final List<String> calls = new ArrayList<>();
        boolean fail;

        public void A1(AppMetadata app) throws RemoteException {
            if (this.fail) {
                throw new RemoteException("gone");
            }
            this.calls.add("enabled " + app.packageName);
        }

        public void D0(long screenId, String screenName, String screenClass, String packageName) {
        }

        public void setDefaultEventParameters(Bundle params, AppDescriptor app) {
            this.calls.add("params " + params.getString("tier"));
        }

        public String getAppInstanceId(AppMetadata app) {
            return "instance-of-" + app.packageName;
        }
    }

    /**
     * Returns every FA-tagged message logged so far in the test, so contains() also finds messages
     * from earlier steps.
     */
    private static List<String> log() {
        return ShadowLog.getLogsForTag("FA").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Replaces the meta-data Robolectric reports for this package. Keys later put on the same
     * Bundle are therefore seen by the next start without calling this again.
     */
    private void manifest(Bundle metaData) {
        shadowOf(this.context.getPackageManager()).getInternalMutablePackageInfo(this.context.getPackageName()).applicationInfo.metaData = metaData;
    }

    /**
     * Grants the two network permissions and sets the firebase.test.lab system setting before a
     * start that is expected to enable collection.
     */
    private void canUpload() {
        shadowOf(this.context).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        Settings.System.putString(this.context.getContentResolver(), "firebase.test.lab", "true");
    }

    @Test
    public void startWithoutIdsInitializesComponentsAndReportsWhyUploadIsImpossible() {
        // 1000 is the time this start stores as first_open_time.
        l_2 runtime = new l_2(this.context, 1000L);
        new TaggedTask(runtime, start()).run();

        assertTrue(runtime.y && runtime.w.b);
        assertEquals(7, runtime.G.get());
        assertEquals(1000L, this.prefs.getLong("first_open_time", 0L));
        assertTrue(this.prefs.getBoolean("start_complete", false));
        // With no google_app_id in the meta-data, the start logs why uploads cannot happen.
        assertTrue(log().contains("Uploading is not possible. App measurement disabled"));

        // A second start of the same runtime throws; a component left uninitialized is only logged.
        assertThrows(IllegalStateException.class, () -> new TaggedTask(runtime, start()).run());
        l_2 partial = new l_2(this.context, 2000L);
        // Running h() on an e_2 for partial before its start makes the start find its components
        // not all initialized; it logs the counts and does not throw.
        new e_2(partial, 0L).h();
        new TaggedTask(partial, start()).run();
        assertTrue(log().contains("Not all components initialized: 8, 7"));
    }

    /**
     * Start parameters with no initialization params, for starts that need no consent extras.
     */
    private static StartupParams start() {
        return new StartupParams(5L, null);
    }

    @Test
    public void startWithIdsStoresConsentAndIdsAndQueuesServiceCallsUntilConnected() {
        Bundle metaData = new Bundle();
        metaData.putString("google_app_id", "1:23:android:45");
        metaData.putBoolean("google_analytics_default_allow_ad_storage", false);
        metaData.putBoolean("google_analytics_default_allow_analytics_storage", true);
        manifest(metaData);
        canUpload();
        // A stored rollout value that the first start with an app id clears.
        this.prefs.edit().putString("feature_rollouts", "rollout-7").commit();
        l_2 runtime = new l_2(this.context, 1000L);
        Bundle params = new Bundle();
        params.putString("tier", "gold");
        // Default event params set before the start are held as a service call and delivered once
        // a remote connects.
        runtime.getPrefs().defaultEventParams.set(params);
        new TaggedTask(runtime, start()).run();

        assertEquals("G101 -10 1:23:android:45 G101", consent() + " " + this.prefs.getString("gmp_app_id", null) + " " + runtime.s().consent);
        assertNull(this.prefs.getString("feature_rollouts", null));
        assertFalse(this.prefs.getBoolean("deferred_analytics_collection", true));
        assertTrue(runtime.s().collectionEnabled && runtime.r().d.startTime > 0L);
        // The two calls wait because no remote is connected yet.
        assertEquals(2, runtime.z().pending.size());

        // The service connects (kind 28): the remote is kept and the queued calls go out.
        Remote remote = new Remote();
        ServiceConnectionHandler handler = new ServiceConnectionHandler(runtime.z());
        // The remote is accepted only while connecting is true. After it is cleared, a second
        // connect leaves the first remote in place.
        handler.connecting = true;
        new TaggedTask(handler, remote).run();
        assertEquals(List.of("params gold"), remote.calls);
        assertEquals(3, runtime.z().completedCalls);
        new TaggedTask(handler, new Remote()).run();
        assertTrue(!handler.connecting && runtime.z().d_4 == remote);

        // A new GMP app id resets the stored state but keeps the enabled setting.
        metaData.putString("google_app_id", "1:23:android:99");
        // Both values are written so the reset by a new app id can be seen: measurement_enabled
        // survives, and first_open_time becomes the new start's 3000.
        this.prefs.edit().putBoolean("measurement_enabled", true).putLong("first_open_time", 77L).commit();
        new TaggedTask(new l_2(this.context, 3000L), start()).run();
        assertTrue(this.prefs.getBoolean("measurement_enabled", false));
        assertEquals("3000 1:23:android:99", this.prefs.getLong("first_open_time", 0L) + " " + this.prefs.getString("gmp_app_id", null));

        // Without manifest defaults, consent comes from the init extras (source 30); denied
        // analytics storage drops the stored app instance id.
        metaData.remove("google_analytics_default_allow_ad_storage");
        metaData.remove("google_analytics_default_allow_analytics_storage");
        this.prefs.edit().putString("app_instance_id", "id-1").commit();
        Bundle extras = new Bundle();
        extras.putString("ad_storage", "granted");
        extras.putString("analytics_storage", "denied");
        // The extras carry the consent used when the meta-data has no storage defaults.
        StartupParams withExtras = new StartupParams(5L, new InitializationParams(extras));
        l_2 denied = new l_2(this.context, 4000L);
        new TaggedTask(denied, withExtras).run();
        assertEquals("G110 30 G110", consent() + " " + denied.s().consent);
        assertNull(this.prefs.getString("app_instance_id", null));
        assertNull(denied.s().storedId.get());

        // With an app id and a stored source of 30 the next start resets consent to the default
        // (the extras are ignored); the consent read before the reset stays in force, and as
        // storage is no longer denied the stored id is kept.
        this.prefs.edit().putString("app_instance_id", "id-2").commit();
        l_2 reset = new l_2(this.context, 5000L);
        new TaggedTask(reset, withExtras).run();
        assertEquals("G1-- -10 G110 id-2", consent() + " " + reset.s().consent + " " + reset.s().storedId.get());
    }

    /**
     * Joins the stored consent string and source, with 0 when no source is stored.
     */
    private String consent() {
        return this.prefs.getString("consent_settings", null) + " " + this.prefs.getInt("consent_source", 0);
    }

    @Test
    public void serviceCallsStateAndFlagsReachTheirTargets() throws Exception {
        l_2 runtime = new l_2(this.context, 1000L);
        q_2 client = new q_2(runtime);
        client.h();
        runtime.u = client;
        AppMetadata app = new AppMetadata();
        app.packageName = "com.example.app";

        // Kind 27: measurementEnabled goes to the connected service; without one it is logged.
        new TaggedTask(client, app).run();
        assertTrue(log().contains("Failed to send measurementEnabled to service"));
        Remote remote = new Remote();
        client.d_4 = remote;
        new TaggedTask(client, app).run();
        assertEquals(List.of("enabled com.example.app"), remote.calls);
        // A RemoteException from the remote is logged as well, with its message.
        remote.fail = true;
        new TaggedTask(client, app).run();
        assertTrue(log().contains("Failed to send measurementEnabled to the service: android.os.RemoteException: gone"));
        // A null argument surfaces as NullPointerException, not as a log entry.
        assertThrows(NullPointerException.class, () -> new TaggedTask(client, (AppMetadata) null).run());

        // Kind 24: the dynamite service's request answers with the app instance id.
        AtomicReference<String> answer = new AtomicReference<>();
        // The answer can only come from Remote.getAppInstanceId, so the request reaches the Remote
        // held in client.d_4.
        new TaggedTask(new AppMeasurementDynamiteService(runtime), answer::set).run();
        assertEquals("instance-of-" + this.context.getPackageName(), answer.get());

        // Kind 25 on a started runtime: the flag's default while the app has no override, then
        // the app's override; the waiting thread is woken. Flags answer for the app id too.
        l_2 started = new l_2(this.context, 1000L);
        new TaggedTask(started, start()).run();
        // appId is the key the flag and setting overrides below are set under.
        String appId = started.d().l();
        AtomicReference<String> setting = new AtomicReference<>("unset");
        new TaggedTask(started.s(), setting).run();
        // With no override the setting reads as an empty string.
        assertEquals("", setting.get());
        started.g.overrides.setValue(appId, "measurement.remote_setting", "per-app");
        // The test holds the lock before the thread starts, so the task's wake-up cannot come
        // before wait() releases the lock. The 5000 ms limit keeps a lost wake-up from hanging the
        // test.
        synchronized (setting) {
            new Thread(new TaggedTask(started.s(), setting)).start();
            setting.wait(5000L);
        }
        assertEquals("per-app", setting.get());
        // Flags read the overrides for the app id, so the per-app value turns this flag on.
        assertFalse(started.g.isEnabled(appId, FeatureFlags.consentParamsCheck));
        started.g.overrides.setValue(appId, "measurement.consent.params_check", "true");
        assertTrue(started.g.isEnabled(appId, FeatureFlags.consentParamsCheck));

        // Kind 26: enabling is stored and applied; null goes back to the default.
        runtime.p().m();
        // FALSE is stored under measurement_enabled and turns collection off.
        new TaggedTask(runtime.s(), Boolean.FALSE).run();
        assertFalse(this.prefs.getBoolean("measurement_enabled", true) || runtime.s().collectionEnabled);
        // null removes the stored key and collection goes back to enabled.
        new TaggedTask(runtime.s(), (Boolean) null).run();
        assertTrue(!this.prefs.contains("measurement_enabled") && runtime.s().collectionEnabled);
    }

    @Test
    public void uploadServiceStartsOnItsWorkerAndStoresConsent() throws Exception {
        // Tasks submitted to the worker run on its thread, and get() rethrows their failures as
        // ExecutionException.
        Worker worker = new Worker();
        UploadService service = new UploadService(this.context, "app", worker, new Clock());
        // started later shares this same config object.
        service.config = new l_2(this.context, 0L).g;
        ServiceBinder binder = new ServiceBinder(service);
        AppMetadata app = new AppMetadata();
        app.packageName = "com.example.app";
        app.consentSettings = "G11-";
        // Before the start the binder's calls fail; a start without overrides fails.
        assertTrue(assertThrows(ExecutionException.class, () -> worker.submit(new TaggedTask(binder, app)).get()).getCause() instanceof IllegalStateException);
        assertTrue(assertThrows(ExecutionException.class, () -> worker.submit(new TaggedTask(service, new UploadServiceParams())).get())
                .getCause() instanceof NullPointerException);

        UploadService started = new UploadService(this.context, "app", worker, new Clock());
        started.config = service.config;
        started.overrides = new ConfigOverrides();
        // Run on the test thread, the start throws, so it has to run on the worker.
        assertThrows(IllegalStateException.class, () -> new TaggedTask(started, new UploadServiceParams()).run());
        worker.submit(new TaggedTask(started, new UploadServiceParams())).get();
        // The start links config.overrides to the service's own overrides.
        assertTrue(started.initialized && started.config.overrides == started.overrides);
        assertEquals(5, started.initializedComponents);
        long initTime = started.settings.initTime.get();
        // The next upload is scheduled at least UPLOAD_DELAY after the stored init time.
        assertTrue(initTime > 0L && started.scheduler.nextUploadTime >= initTime + UploadScheduler.UPLOAD_DELAY);

        // Kind 23: wider consent is stored and refreshes the app; narrower is only stored.
        ServiceBinder startedBinder = new ServiceBinder(started);
        worker.submit(new TaggedTask(startedBinder, app)).get();
        // remove() both checks that the app was stored and clears it, so the next update's effect
        // on eventStore.apps can be seen.
        assertSame(app, started.eventStore.apps.remove("com.example.app"));
        app.consentSettings = "G10-";
        worker.submit(new TaggedTask(startedBinder, app)).get();
        assertTrue(started.eventStore.apps.isEmpty());
        assertEquals("G10-", started.getConsent("com.example.app").toString());
        // An empty package name fails on the worker.
        app.packageName = "";
        assertThrows(ExecutionException.class, () -> worker.submit(new TaggedTask(startedBinder, app)).get());

        // A later start keeps the first init time.
        started.settings.initTime.set(7L);
        service.overrides = started.overrides;
        // service's earlier start failed for lack of overrides. Now it starts with started's
        // overrides and reads the init time 7 written through started.settings instead of storing
        // a new one.
        worker.submit(new TaggedTask(service, new UploadServiceParams())).get();
        assertEquals(7L, service.settings.initTime.get());
    }
}

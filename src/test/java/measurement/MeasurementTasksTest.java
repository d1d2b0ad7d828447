/*
 * Wires a Worker, a MeasurementEngine holding app metadata for "app1", a MeasurementService and a
 * ConditionalPropertyManager, then drives them through TaskRunnable with different targets and
 * arguments. A Bundle sent to the manager sets a conditional property, a ConditionalProperty sent
 * through ServiceRunner sets or clears one, an AtomicReference sent to the manager receives the
 * app's config reference and wakes a thread waiting on it, and a Runnable sent to the engine runs
 * as an engine task. Most of these paths must run on the worker and need initialized flags set, so
 * onWorker submits the work and rethrows what it threw.
 */
package measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.task.TaskRunnable;

/** Kinds 22 to 25: conditional properties, the per-app config reference and pending engine tasks. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTasksTest {
    private final Worker worker = new Worker();
    private final MeasurementEngine engine = new MeasurementEngine(worker);
    private final AppMetadata app = new AppMetadata();
    private final MeasurementService service;
    private final ConditionalPropertyManager manager;

    public MeasurementTasksTest() {
        this.app.packageName = "app1";
        // The engine and the manager are marked initialized here, because both refuse work
        // otherwise, as the second test shows.
        this.engine.initialized = true;
        this.engine.apps.put("app1", this.app);
        this.service = new MeasurementService(this.app, this.worker, new ServiceRunner(this.engine));
        this.manager = new ConditionalPropertyManager(this.service);
        this.manager.initialized = true;
    }

    /** Runs work on the worker and waits for it and for what it posted. */
    void onWorker(Runnable work) throws Exception {
        try {
            this.worker.submit(work).get();
        } catch (ExecutionException e) {
            // Unwraps the worker's ExecutionException, so assertThrows sees the exception the task
            // itself threw.
            throw (Exception) e.getCause();
        }
        this.worker.submit(() -> { }).get();
    }

    /**
     * Builds a property for app1 named "level"; a null value leaves out the "value" key, which the
     * second test expects to fail with a NullPointerException.
     */
    static Bundle property(Object value, String triggeredEvent) {
        Bundle bundle = new Bundle();
        bundle.putString("app_id", "app1");
        bundle.putString("name", "level");
        bundle.putString("origin", "app");
        bundle.putString("trigger_event_name", "reach");
        bundle.putString("triggered_event_name", triggeredEvent);
        bundle.putLong("trigger_timeout", 500L);
        bundle.putLong("creation_timestamp", 7L);
        if (value != null) {
            bundle.putLong("value", (Long) value);
        }
        return bundle;
    }

    @Test
    public void conditionalPropertiesConfigAndPendingTasks() throws Exception {
        onWorker(new TaskRunnable(this.manager, property(5L, "level_up")));
        // Stored properties are keyed by app id and property name joined with a slash.
        ConditionalProperty stored = this.engine.conditionalProperties.get("app1/level");
        assertEquals(5L, stored.property.getValue());
        assertEquals("reach", stored.triggerEventName);
        assertEquals("level_up", stored.triggeredEvent.name);
        assertNull(stored.timedOutEvent);
        assertEquals(500L, stored.triggerTimeout);
        // The bundle sets no time to live and no timed-out event, so both keep their defaults.
        assertEquals(0L, stored.timeToLive);

        // Its UserProperty has a null value, and the map ends up empty, so passing this through
        // ServiceRunner clears the entry set above.
        ConditionalProperty clear = new ConditionalProperty("app1", "app", new UserProperty("level", 0L, null, "app"),
                0L, false, null, null, 0L, null, 0L, null);
        onWorker(new TaskRunnable(new ServiceRunner(this.engine), clear));
        assertTrue(this.engine.conditionalProperties.isEmpty());

        // The config lookup finds this reference under the app id taken from the service's own
        // metadata.
        this.service.config.values.put("app1", Map.of(ConfigKeys.REFERENCE, "ref-9"));
        AtomicReference<Object> reference = new AtomicReference<>();
        // The waiter waits on the same AtomicReference that becomes the task's argument, so the
        // task must notify it after storing the result.
        Thread waiter = waitOn(reference);
        // Runs on the test thread and not the worker, so this lookup is accepted off the worker.
        new TaskRunnable(this.manager, reference).run();
        waiter.join(2000);
        // The waiter's own wait lasts 10 s, so ending within 2 s shows it was notified and not
        // timed out.
        assertEquals(Thread.State.TERMINATED, waiter.getState());
        assertEquals("ref-9", reference.get());

        // A task queued by a running one waits for it rather than running inside it.
        List<String> order = new ArrayList<>();
        // The inner TaskRunnable runs while an engine task is executing, so it is queued in
        // pendingTasks and drained afterwards, giving "first" before "second".
        onWorker(new TaskRunnable(this.engine, () -> {
            new TaskRunnable(this.engine, () -> order.add("second")).run();
            order.add("first");
        }));
        assertEquals(List.of("first", "second"), order);
        assertTrue(this.engine.pendingTasks.isEmpty());
    }

    /** Starts a thread and gives it back once it waits on lock. */
    static Thread waitOn(Object lock) throws InterruptedException {
        // A thread is only TIMED_WAITING inside wait(10000) after it has released the lock, so
        // polling for that state keeps a notify from arriving before the wait begins.
        Thread waiter = new Thread(() -> {
            synchronized (lock) {
                try {
                    lock.wait(10000);
                } catch (InterruptedException ignored) {
                }
            }
        });
        waiter.start();
        while (waiter.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(5);
        }
        return waiter;
    }

    @Test
    public void refusedPropertiesAreNotStored() throws Exception {
        // With measurement disabled the property is only logged under the "FA" tag and never
        // stored.
        this.service.enabled = false;
        onWorker(new TaskRunnable(this.manager, property(5L, null)));
        assertEquals("Conditional property not set since app measurement is disabled",
                ShadowLog.getLogsForTag("FA").get(0).msg);
        this.service.enabled = true;
        // This triggered event name is refused without an exception; the empty map checked below
        // shows it was not stored.
        onWorker(new TaskRunnable(this.manager, property(5L, "9 lives")));
        assertThrows(NullPointerException.class, () -> onWorker(new TaskRunnable(this.manager, property(null, null))));
        // Same valid bundle, but run on the test thread, so the worker check rejects it.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(this.manager, property(5L, null)).run());
        this.manager.initialized = false;
        // An uninitialized manager refuses the property even on the worker.
        assertThrows(IllegalStateException.class, () -> onWorker(new TaskRunnable(this.manager, property(5L, null))));
        assertTrue(this.engine.conditionalProperties.isEmpty());

        ConditionalProperty noApp = new ConditionalProperty(null, "app", new UserProperty("level", 0L, 1L, "app"),
                0L, false, null, null, 0L, null, 0L, null);
        NullPointerException missingId = assertThrows(NullPointerException.class,
                () -> new TaskRunnable(new ServiceRunner(this.engine), noApp).run());
        // A null app id fails with the message "null reference" before anything is stored.
        assertEquals("null reference", missingId.getMessage());

        // A failing lookup still wakes the waiting thread.
        this.service.identity = null;
        AtomicReference<Object> reference = new AtomicReference<>();
        Thread waiter = waitOn(reference);
        // With identity cleared the lookup throws, yet the waiter still ends in time, so the
        // notify happens on failure too.
        assertThrows(NullPointerException.class, () -> new TaskRunnable(this.manager, reference).run());
        waiter.join(2000);
        assertEquals(Thread.State.TERMINATED, waiter.getState());

        List<String> ran = new ArrayList<>();
        // Engine tasks run off the worker throw, and an uninitialized engine refuses them even on
        // the worker; the empty list shows that neither ran.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(this.engine, () -> ran.add("off worker")).run());
        this.engine.initialized = false;
        assertThrows(IllegalStateException.class, () -> onWorker(new TaskRunnable(this.engine, () -> ran.add("early"))));
        assertTrue(ran.isEmpty());
    }
}

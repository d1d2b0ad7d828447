/*
 * Drives TaggedTask through the kinds that hand work to executors, futures, queues, callbacks,
 * dispatchers and pipelines, and through the app set id store. Some tests swap
 * AdExecutors.background or add mediation configs to the shared settings. Both are static state,
 * so the @After hook restores them. The app set tests run an AppSetIdStore task against a
 * TaskCompletionSource and check the result, the stored preferences and the cause of a failure.
 * failingOn wraps the preferences in dynamic proxies, so commits that write a chosen key return
 * false while every other call reaches the real preferences.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.z9;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appset.AppSetIdStore;
import appset.AppSetStorageException;
import callbacks.CallbackRegistry;
import webview.MainThreadPoster;

/**
 * Kinds 3, 8 and 18 (executors, futures and queues), 10, 11, 16, 17 and 21 (callbacks,
 * dispatch and pipelines) and 19 (the app set id: made, kept until it expires, and a failed write
 * fails the task).
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedTaskDispatchTest {
    /**
     * Captured when the test instance is built so that restore() can put back an executor a test
     * replaced.
     */
    private final TaskExecutor background = AdExecutors.background;

    @After
    public void restore() {
        AdExecutors.background = this.background;
        // Removes the rewarded entry the executor test adds to the shared current settings.
        zzt.zzg().getSettings().getCurrent().mediationConfigs.clear();
    }

    @Test
    public void workIsHandedToItsExecutorsFuturesAndQueues() throws Exception {
        // Kind 3: a cancelled source cancels the future; otherwise it keeps running.
        CompletableFuture<Object> running = new CompletableFuture<>();
        // A source that is not cancelled leaves the future running.
        new TaggedTask(new rd(), running).run();
        assertFalse(running.isCancelled());
        rd cancelled = new rd();
        cancelled.cancel(false);
        new TaggedTask(cancelled, running).run();
        assertTrue(running.isCancelled());

        // Kind 8: the adapter initialization runs on the background executor.
        List<Runnable> queued = new ArrayList<>();
        // Each submitted runnable is captured, not run, so the test can show the work was deferred
        // and then run it by hand.
        AdExecutors.background = new DelegatingExecutor(queued::add);
        // A rewarded z9 entry is placed in the current settings before the oe run; restore()
        // removes it.
        zzt.zzg().getSettings().getCurrent().mediationConfigs.put("rewarded", new z9());
        boolean[] initialized = {false};
        new TaggedTask(new oe(), () -> initialized[0] = true).run();
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertTrue(initialized[0]);
        // With a plain lambda in place of a DelegatingExecutor the same run throws
        // ClassCastException, so this path needs that executor type.
        AdExecutors.background = queued::add;
        assertThrows(ClassCastException.class, () -> new TaggedTask(new oe(), () -> { }).run());

        // Kind 18: the request is queued; an interrupted thread keeps its flag and queues nothing.
        ot queue = new ot();
        rt request = new rt("https://example.com/ping");
        new TaggedTask(queue, request).run();
        assertSame(request, queue.b.poll());
        // The next run sees an interrupted thread. Thread.interrupted() then both proves the flag
        // survived and clears it, so later tests start uninterrupted.
        Thread.currentThread().interrupt();
        new TaggedTask(queue, request).run();
        assertTrue(Thread.interrupted());
        assertTrue(queue.b.isEmpty());
    }

    @Test
    public void callbacksEventsAndPipelineItemsReachTheirTargets() {
        List<Object> heard = new ArrayList<>();
        AdResult result = new AdResult(true, "filled");
        // The cast chooses which CallbackHolder constructor is used, and so which kind of task
        // runs.
        new TaggedTask(new CallbackHolder((AdResultListener) heard::add), result).run();
        Payload payload = new Payload("image", new byte[] {1});
        new TaggedTask(new CallbackHolder((PayloadConsumer) heard::add), payload).run();
        assertEquals(List.of(result, payload), heard);

        EventDispatcher dispatcher = new EventDispatcher();
        List<String> events = new ArrayList<>();
        // Two handlers are registered, but only the one whose name matches the event runs.
        dispatcher.register("load", event -> events.add("load " + event.data));
        dispatcher.register("click", event -> events.add("click " + event.data));
        new TaggedTask(dispatcher, new DispatchEvent("load", 1)).run();
        assertEquals(List.of("load 1"), events);

        Pipeline pipeline = new Pipeline();
        // Stages run in insertion order, each on the previous stage's result, and the finished
        // item is added to output.
        pipeline.stages.add(value -> value + "-parsed");
        pipeline.stages.add(value -> value + "-checked");
        PipelineItem item = new PipelineItem("ad");
        new TaggedTask(pipeline, item).run();
        assertEquals("ad-parsed-checked", item.value);
        assertEquals(List.of(item), pipeline.output);

        // Kind 21: the callback runs later on the handler's thread; a null one fails at once.
        MainThreadPoster poster = new MainThreadPoster(new Handler(Looper.getMainLooper()));
        int[] calls = {0};
        // Posting defers the call: nothing runs until the main looper is idled.
        new TaggedTask(poster, (CallbackRegistry.Callback) () -> calls[0]++).run();
        assertEquals(0, calls[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        // A null callback fails while the task runs, before anything is posted.
        assertThrows(NullPointerException.class, () -> new TaggedTask(poster, (CallbackRegistry.Callback) null).run());
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The real store behind AppSetIdStore, read directly to check what a request wrote.
     */
    private final SharedPreferences prefs = AppSetIdStore.getPreferences(this.context);

    /**
     * Runs one store task synchronously and returns its result. getResult() rethrows a failure as
     * a RuntimeException whose cause is the stored exception, which the failure test unwraps.
     */
    private AppSetIdInfo request(Context context) {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        new TaggedTask(new AppSetIdStore(context), source).run();
        return source.getTask().getResult();
    }

    /** A context whose app set preferences fail every commit that writes key. */
    private Context failingOn(String key) {
        // Only edit() is intercepted; every other method reaches the real preferences, so reads
        // see the real data.
        SharedPreferences real = this.prefs;
        return new ContextWrapper(this.context) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return (SharedPreferences) Proxy.newProxyInstance(SharedPreferences.class.getClassLoader(), new Class<?>[] {SharedPreferences.class},
                        (proxy, method, args) -> method.getName().equals("edit") ? editor(real.edit(), key) : method.invoke(real, args));
            }
        };
    }

    /**
     * Wraps the real editor so that commit() returns false without writing once any call has
     * passed key as its first argument. Other calls reach the real editor, and a returned real
     * editor is swapped for the proxy so chained calls stay wrapped.
     */
    private static SharedPreferences.Editor editor(SharedPreferences.Editor real, String key) {
        boolean[] touched = {false};
        InvocationHandler handler = (proxy, method, args) -> {
            // touched stays true for the rest of this editor, so a batch that writes key together
            // with other keys is refused as a whole.
            touched[0] |= args != null && key.equals(args[0]);
            Object result = method.getName().equals("commit") && touched[0] ? Boolean.FALSE : method.invoke(real, args);
            return result == real ? proxy : result;
        };
        return (SharedPreferences.Editor) Proxy.newProxyInstance(SharedPreferences.Editor.class.getClassLoader(),
                new Class<?>[] {SharedPreferences.Editor.class}, handler);
    }

    @Test
    public void idIsMadeThenReusedUntilItExpires() {
        // Stored times are compared with the test's start time, so no exact clock value is needed.
        long before = System.currentTimeMillis();
        AppSetIdInfo made = request(this.context);
        assertEquals(1, made.getScope());
        assertEquals(made.getId(), this.prefs.getString("app_set_id", null));
        long created = this.prefs.getLong("app_set_id_creation_time", 0L);
        assertTrue(created >= before && this.prefs.getLong("app_set_id_last_used_time", 0L) >= before);

        // Zeroing the last used time shows that a reuse writes it again while the creation time is
        // left alone.
        this.prefs.edit().putLong("app_set_id_last_used_time", 0L).commit();
        assertEquals(made.getId(), request(this.context).getId());
        assertEquals(created, this.prefs.getLong("app_set_id_creation_time", 0L));
        assertTrue(this.prefs.getLong("app_set_id_last_used_time", 0L) >= before);

        // Moving the creation time one millisecond past VALIDITY_MILLIS expires the id, so the
        // next request makes and stores a new one.
        this.prefs.edit().putLong("app_set_id_creation_time", before - AppSetIdStore.VALIDITY_MILLIS - 1L).commit();
        AppSetIdInfo renewed = request(this.context);
        assertNotEquals(made.getId(), renewed.getId());
        assertEquals(renewed.getId(), this.prefs.getString("app_set_id", null));
    }

    @Test
    public void failedWritesFailTheTask() {
        // The id write is the first commit and it fails, so no id is stored.
        RuntimeException noId = assertThrows(RuntimeException.class, () -> request(failingOn("app_set_id")));
        assertEquals("Failed to store the app set ID.", noId.getCause().getMessage());
        assertNull(this.prefs.getString("app_set_id", null));

        // Here the id itself is written and only the creation time commit fails, which leaves the
        // id stored.
        RuntimeException noTime = assertThrows(RuntimeException.class, () -> request(failingOn("app_set_id_creation_time")));
        assertTrue(noTime.getCause() instanceof AppSetStorageException);
        assertEquals("Failed to store the app set ID creation time.", noTime.getCause().getMessage());
        String kept = this.prefs.getString("app_set_id", null);
        assertTrue(kept != null);

        // A reused id whose use cannot be recorded fails too, and stays stored.
        this.prefs.edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit();
        // With a fresh creation time the id is reused, so only the last used time is written, and
        // that failed commit becomes the cause.
        RuntimeException noUse = assertThrows(RuntimeException.class, () -> request(failingOn("app_set_id_last_used_time")));
        assertEquals("Failed to store app set ID last used time.", noUse.getCause().getMessage());
        assertEquals(kept, this.prefs.getString("app_set_id", null));
    }
}

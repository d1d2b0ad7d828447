/*
 * Runs TaskRunnable, EventRunnable and ResultRunnable, each against a real collaborator whose type
 * selects what run() does. TaskRunnable handles a toolbar and an installations object.
 * EventRunnable loads an emoji font with a loader, callback and executor. ResultRunnable handles a
 * request with a pending future, and a listener entry with a result. run() is always called
 * directly on the test thread, and the assertions inspect the collaborator's state afterwards.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.EmojiCompatInitializer;

import com.google.firebase.installations.a_2;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcore.CoreApp;
import events.Result;
import futures.CancelableFuture;
import installstore.InstallationEntry;
import installstore.InstallationStore;
import work.CancelableRequest;

/** TaskRunnable's toolbar and installation kinds, EventRunnable's emoji font loader, ResultRunnable's request and listener kinds. */
@RunWith(RobolectricTestRunner.class)
public class MediationTasksTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void toolbarOverflowIsShownAndInstallationIdIsGeneratedStoredThenRegistered() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Toolbar toolbar = new Toolbar(activity);
        activity.setContentView(toolbar);
        toolbar.getMenu().add("More");
        // Idling before and after run lets main-looper work queued by setContentView and by run
        // finish before the overflow menu is checked.
        shadowOf(Looper.getMainLooper()).idle();
        new TaskRunnable(toolbar).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toolbar.isOverflowMenuShowing());

        InstallationStore store = new InstallationStore(this.context, "test");
        // Tasks handed to the executor are only collected here, so registration happens when the
        // test runs the queued task.
        List<Runnable> background = new ArrayList<>();
        CoreApp app = new CoreApp(this.context);
        a_2 installations = new a_2(app, store, background::add);
        // With an empty store, run generates a fid, stores it as UNREGISTERED, caches it and
        // queues the registration.
        new TaskRunnable(installations).run();
        InstallationEntry generated = store.read();
        assertEquals(InstallationStore.Status.UNREGISTERED, generated.getStatus());
        assertEquals(22, generated.getFid().length());
        assertEquals(generated.getFid(), installations.cachedFid);
        // Running the queued task moves the stored entry to REGISTERED.
        background.remove(0).run();
        assertEquals(InstallationStore.Status.REGISTERED, store.read().getStatus());

        // An entry that has a fid keeps it; a deleted app throws.
        new TaskRunnable(installations).run();
        assertEquals(generated.getFid(), store.read().getFid());
        app.delete();
        // Once the app is deleted, run throws IllegalStateException instead of reading the store.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(installations).run());
    }

    @Test
    public void emojiFontLoaderFailsWithoutProviderAndLoadsWithOne() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        // The callback records an error's message, or the loaded bytes decoded as UTF-8 text, in
        // the order they arrive.
        androidx.emoji2.text.d_2.h_2 callback = new androidx.emoji2.text.d_2.h_2() {
            public void a(Throwable error) {
                heard.add(error.getMessage());
            }

            public void b(byte[] metadata) {
                heard.add(new String(metadata, StandardCharsets.UTF_8));
            }
        };
        EmojiCompatInitializer.b_2 loader = new EmojiCompatInitializer.b_2(this.context);
        // A new executor is not shut down. The loader shuts it down even when no font provider is
        // found.
        ThreadPoolExecutor refused = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new EventRunnable(loader, callback, refused).run();
        assertEquals(List.of("EmojiCompat font provider not available on this device."), heard);
        assertTrue(refused.isShutdown());

        // Registering a provider under the emoji authority and serving a stream for its emoji URI
        // gives the second load something to read.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = androidx.emoji2.text.c_2.AUTHORITY;
        provider.packageName = this.context.getPackageName();
        provider.name = "FontsProvider";
        shadowOf(this.context.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(this.context.getContentResolver()).registerInputStream(
                Uri.parse("content://" + androidx.emoji2.text.c_2.AUTHORITY + "/emoji"), new ByteArrayInputStream("font".getBytes(StandardCharsets.UTF_8)));
        ThreadPoolExecutor loading = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new EventRunnable(loader, callback, loading).run();
        // awaitTermination returns true only once the executor has shut down. That shows the
        // loader shuts it down after a successful load too, and lets the test wait for the load.
        assertTrue(loading.awaitTermination(5L, TimeUnit.SECONDS));
        assertEquals(List.of("EmojiCompat font provider not available on this device.", "font"), heard);
    }

    @Test
    public void runningRequestIsCancelledAndResultsReachTheirListener() {
        CancelableFuture<Object> running = new CancelableFuture<>();
        CancelableFuture<Object> pending = new CancelableFuture<>();
        // While the request is still running, run cancels the pending future with its interrupt
        // flag set.
        new ResultRunnable(new CancelableRequest(running), pending).run();
        assertTrue(((CancelableFuture.Cancelled) pending.kind).interrupted);

        // Once the request is done, the pending result is left as it is.
        running.set("done");
        CancelableFuture<Object> kept = new CancelableFuture<>();
        new ResultRunnable(new CancelableRequest(running), kept).run();
        assertFalse(kept.isDone());

        List<Result> heard = new ArrayList<>();
        events.Listener listener = heard::add;
        Result result = new Result("value", null);
        // Only the entry's key is used: the listener receives the very Result object, and the
        // "unused" value plays no part.
        new ResultRunnable(Map.entry(listener, "unused"), result).run();
        assertSame(result, heard.get(0));
    }
}

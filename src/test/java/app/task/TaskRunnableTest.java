/*
 * Checks that a TaskRunnable, built from a receiver and an argument and then run directly on the
 * test thread, hands the argument on to that receiver in the way each receiver expects. Every test
 * sets the receiver fields the run reads, calls run(), and then checks recorded calls, fields,
 * Robolectric log lines or WebView shadows. The only state shared between runs is the Robolectric
 * log and the error map returned by zzt.zzg(); the entry under EventEmitter.notify is removed once
 * it has been checked.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.ads.xd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import actions.Action;
import callbacks.FailureDispatcher;
import callbacks.TaskResult;
import lifecycle.Registry;

/**
 * Kinds 0, 1, 3, 9 and 19 (the video player), 5, 6, 8, 10, 12, 13, 14 and 20 (strings and events
 * for web views and listeners), 2, 21 and 28 (a lock, lifecycle actions and failure dispatch).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Returns a SeekTable whose zzg gives the given duration and whose zze gives the given flag,
     * so each case can set both values the extractor sees.
     */
    static SeekTable table(long durationUs, boolean seekable) {
        return new SeekTable() {
            public long zzg() {
                return durationUs;
            }

            public boolean zze() {
                return seekable;
            }
        };
    }

    @Test
    public void playerTasksReachTheirTargets() {
        // seen is compared as a whole list after the loader runs, so the order of calls is checked
        // as well as their content.
        List<String> seen = new ArrayList<>();
        n0_2 message = new n0_2();
        message.a = (type, payload) -> seen.add("message " + type + " " + payload);
        message.b = 4;
        message.c = "volume";
        new TaskRunnable(new i0_2(), message).run();
        // Besides delivering type 4 and payload "volume" to a, the run must leave d set.
        assertTrue(message.d);

        r0_2 source = new r0_2();
        source.d = 7;
        // The lambda receives source.d, which is why "value 7" is expected.
        new TaskRunnable(source, value -> seen.add("value " + value)).run();

        xd player = new xd();
        // Both dispatch methods record the event name with the message, so the event name in the
        // expected list shows which of them ran.
        player.m = new VideoEventReporter() {
            public void dispatchException(String event, IOException error) {
                seen.add(event + " " + error.getMessage());
            }

            public void dispatchError(String event, IOException error) {
                seen.add(event + " " + error.getMessage());
            }

            public void onSurfaceChanged() {
            }
        };
        u1_2 loader = new u1_2();
        loader.e = player;
        // With h.k false the expected entry is onLoadError; once h.k is true it is
        // onLoadException; with m null the third run must add nothing and must not throw.
        new TaskRunnable(loader, new IOException("reset")).run();
        player.h.k = true;
        new TaskRunnable(loader, new IOException("gone")).run();
        player.m = null;
        new TaskRunnable(loader, new IOException("dropped")).run();
        assertEquals(List.of("message 4 volume", "value 7", "onLoadError reset", "onLoadException gone"), seen);

        VideoPlayerView view = new VideoPlayerView();
        // With no listener set the run must finish quietly, because there is nothing to record.
        new TaskRunnable(view, "no listener").run();
        sd listener = new sd();
        view.listener = listener;
        new TaskRunnable(view, "decoder failed").run();
        assertEquals(List.of("ExoPlayerAdapter error: decoder failed"), listener.errors);
    }

    @Test
    public void seekTableSetsDurationAndDataType() {
        List<String> told = new ArrayList<>();
        wq extractor = new wq();
        // told records duration, seekable and indefinite once per run, so its three entries line
        // up with the three runs below.
        extractor.f = (durationUs, seekable, indefinite) -> told.add(durationUs + " " + seekable + " " + indefinite);
        SeekTable given = table(5_000_000L, true);
        // A known length with o unset keeps the given table: v is the same object, w is its
        // duration, x stays false, y becomes 1 and s is set.
        new TaskRunnable(extractor, given).run();
        assertSame(given, extractor.v);
        assertEquals(5_000_000L, extractor.w);
        assertFalse(extractor.x);
        assertEquals(1, extractor.y);
        assertTrue(extractor.s);

        // With o set the stream becomes unseekable; an unknown length with C == -1 is indefinite.
        long unknown = -9223372036854775807L;
        extractor.o = new Object();
        new TaskRunnable(extractor, table(unknown, true)).run();
        // The given table is replaced by an UnseekableTable that still reports the unknown
        // duration, and y becomes 7 in place of 1.
        assertTrue(extractor.v instanceof UnseekableTable);
        assertEquals(unknown, extractor.v.zzg());
        assertTrue(extractor.x);
        assertEquals(7, extractor.y);
        // When C is 10 the same unknown length no longer counts as indefinite, so x returns to
        // false. The third told entry also passes the table's false seekable flag through.
        extractor.C = 10L;
        new TaskRunnable(extractor, table(unknown, false)).run();
        assertFalse(extractor.x);
        assertEquals(List.of("5000000 true false", unknown + " true true", unknown + " false false"), told);
    }

    @Test
    public void playerErrorIsRethrownAndEmitterErrorReported() {
        n0_2 message = new n0_2();
        message.a = (type, payload) -> {
            throw new PlayerException("renderer gone");
        };
        // A PlayerException thrown from a must leave run wrapped in a RuntimeException whose cause
        // keeps its message, with d still set and one line logged under the player's internal tag.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new TaskRunnable(new i0_2(), message).run());
        assertEquals("renderer gone", thrown.getCause().getMessage());
        assertTrue(message.d);
        assertEquals("Unexpected error delivering message on external thread.",
                ShadowLog.getLogsForTag("ExoPlayerImplInternal").get(0).msg);

        // The emitter runs the other way round: the listener's AssertionError must not escape run,
        // and goes to the reporter instead.
        ve emitter = new ve();
        AssertionError failure = new AssertionError("listener broke");
        emitter.a.add(event -> {
            throw failure;
        });
        new TaskRunnable(emitter, (Object) "event").run();
        // remove returns the reported error and also clears it from the shared map, so later tests
        // start without it.
        assertSame(failure, zzt.zzg().reportedErrors.remove("EventEmitter.notify"));
        assertEquals("Event emitter exception.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void stringsAndEventsReachTheirReceivers() throws Exception {
        t9 host = new t9();
        host.a = new WebView(RuntimeEnvironment.getApplication());
        // The string is loaded into host.a as a URL, which the WebView shadow reports back.
        new TaskRunnable(host, "https://ads.example/creative").run();
        assertEquals("https://ads.example/creative", shadowOf(host.a).getLastLoadedUrl());

        AdWebViewClient client = new AdWebViewClient();
        // Running the bridge with a client must register GmsgHandlers.resultHandler under /result
        // and leave the client accepting.
        new TaskRunnable(new ResultBridge(), client).run();
        assertSame(GmsgHandlers.resultHandler, client.handlers.get("/result"));
        assertTrue(client.accepting);

        AdWebView webView = new AdWebView(RuntimeEnvironment.getApplication());
        he controller = new he();
        controller.a = webView;
        // The map becomes the detail of a pubVideoCmd CustomEvent that is evaluated as JavaScript.
        // A single key keeps the JSON text predictable.
        new TaskRunnable(controller, Map.of("action", "pause")).run();
        assertEquals("window.dispatchEvent(new CustomEvent(\"pubVideoCmd\",{detail:{\"action\":\"pause\"}}));",
                shadowOf(webView).getLastEvaluatedJavascript());
        // A JSONObject is sent the same way as an AFMA_updateActiveView event, with the object as
        // its detail.
        new TaskRunnable(new ActiveViewNotifier(webView), new JSONObject().put("visible", true)).run();
        assertEquals("window.dispatchEvent(new CustomEvent(\"AFMA_updateActiveView\",{detail:{\"visible\":true}}));",
                shadowOf(webView).getLastEvaluatedJavascript());

        List<Object> got = new ArrayList<>();
        // Only zza records and sendEvent does nothing, so the onAdLoaded entry proves that the
        // string reached zza.
        EventSink sink = new EventSink() {
            public void zza(String event) {
                got.add(event);
            }

            public void sendEvent(String event, Map<String, ?> params) {
            }
        };
        new TaskRunnable(sink, "onAdLoaded").run();
        ve emitter = new ve();
        emitter.a.add(got::add);
        // The (Object) cast makes overload resolution pick a constructor parameter of type Object,
        // so the boxed 42 reaches the emitter's listeners unchanged.
        new TaskRunnable(emitter, (Object) 42).run();
        StringHandler handler = value -> got.add("handled " + value);
        // StringDispatcher accepts both a StringHandler and a TextConsumer. The second run passes
        // an extra null argument and must still deliver "two".
        new TaskRunnable(new StringDispatcher(handler), "one").run();
        TextConsumer consumer = text -> got.add("consumed " + text);
        new TaskRunnable(new StringDispatcher(consumer), "two", null).run();
        assertEquals(List.of("onAdLoaded", 42, "handled one", "consumed two"), got);
    }

    @Test
    public void failureReachesListenerAndActionsRun() throws Exception {
        List<Object> got = new ArrayList<>();
        FailureDispatcher dispatcher = new FailureDispatcher(got::add);
        TaskResult result = new TaskResult();
        result.exception = new IllegalStateException("load failed");
        // A result carrying an exception hands that exception to the listener, and a fresh result
        // hands it null. Once the listener is cleared the third run adds nothing, leaving exactly
        // two entries.
        new TaskRunnable(dispatcher, result).run();
        new TaskRunnable(dispatcher, new TaskResult()).run();
        dispatcher.listener = null;
        new TaskRunnable(dispatcher, result).run();
        assertEquals(2, got.size());
        assertSame(result.exception, got.get(0));
        assertNull(got.get(1));

        Action action = () -> got.add("performed");
        // An entry given an action performs it, which is checked through the third entry in got.
        new TaskRunnable(new Registry.Entry(), action).run();
        assertEquals("performed", got.get(2));
        // Without an entry the action still runs, then the task throws.
        assertThrows(NullPointerException.class, () -> new TaskRunnable((Registry.Entry) null, action).run());
        assertEquals("performed", got.get(3));

        // The lock task returns only once the token's holder lets it go.
        LockToken token = new LockToken();
        // held keeps the test thread waiting until the holder owns token's monitor, so the task
        // cannot take the lock first. released is set after a 200 ms sleep, just before the holder
        // leaves the synchronized block, so it reads true only if run blocked until then.
        CountDownLatch held = new CountDownLatch(1);
        AtomicBoolean released = new AtomicBoolean();
        Thread holder = new Thread(() -> {
            synchronized (token) {
                held.countDown();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ignored) {
                }
                released.set(true);
            }
        });
        holder.start();
        held.await();
        new TaskRunnable(new TaskOwner(), token).run();
        assertTrue(released.get());
    }
}

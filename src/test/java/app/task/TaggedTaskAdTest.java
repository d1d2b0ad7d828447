/*
 * Drives TaggedTask through the ad-side kinds: each test builds a target and an argument, wraps
 * them in a new TaggedTask and calls run() on the test thread. It then checks the target's fields,
 * a Robolectric shadow or a recorded list. The playback tests share the controller helper, and
 * pendingUpdateCount must be set before a PlaybackUpdate runs. The web view tests use the
 * application context. The @After hook clears JsSupport.evaluateSupported, since that static value
 * would otherwise carry one test's result into the next.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.internal.ads.zh;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import webview.JsSupport;
import webview.JsWebView;

/**
 * Kinds 0, 1, 2 and 6 (the video player's playback updates, track formats, loader release and
 * errors) and 4, 5, 7, 9, 13, 14, 15 and 20 (what reaches an ad's web views, its event sinks and
 * its image record).
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedTaskAdTest {
    /**
     * The value discontinuityPosition holds after an update applied without a discontinuity, as
     * the empty-timeline test asserts.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Builds a PlaybackInfo whose period id pairs the period object with adGroup, which is -1 in
     * every call here. It takes the given requested position and 0 as the last argument.
     */
    private static PlaybackInfo info(Timeline timeline, Object period, int adGroup, long requested) {
        return new PlaybackInfo(timeline, new PlaybackInfo.PeriodId(period, adGroup), requested, 0L);
    }

    /**
     * Starts from a placeholder info for period "a" and adds one empty Source per expected child
     * timeline. An applied update whose timeline count differs from the source count makes run()
     * throw IllegalStateException.
     */
    private static PlaybackController controller(Timeline timeline, int sources) {
        PlaybackController controller = new PlaybackController(info(timeline, "a", -1, 0L));
        for (int index = 0; index < sources; index++) {
            controller.sources.add(new PlaybackController.Source());
        }
        return controller;
    }

    @Test
    public void playbackUpdateAppliesOnceAllAreAcknowledged() {
        PlaybackController controller = controller(new Timeline(0), 2);
        // Two acknowledgements are outstanding, so the first update, which acknowledges one, may
        // only buffer its reason.
        controller.pendingUpdateCount = 2;
        Timeline first = new Timeline(1);
        Timeline second = new Timeline(2);
        CompositeTimeline timeline = new CompositeTimeline(first, second);
        // The window offset 1000 is added to the requested 7000, giving the reported discontinuity
        // position 8000.
        timeline.positionInWindow = 1000L;
        PlaybackInfo next = info(timeline, "b", -1, 7000L);
        PlaybackUpdate early = new PlaybackUpdate(next, 1);
        early.hasReason = true;
        early.reason = 2;
        new TaggedTask(controller, early).run();
        // One acknowledgement takes the count from 2 to 1, so the reason is held but playbackInfo
        // is not yet replaced.
        assertTrue(controller.pendingUpdateCount == 1 && controller.hasPendingReason && controller.playbackInfo != next);

        PlaybackUpdate last = new PlaybackUpdate(next, 1);
        last.hasChangeReason = true;
        last.changeReason = 5;
        // This acknowledgement takes the count to 0, so the update is applied. Each source gets
        // the child timeline at its index, and the buffered reason 2 becomes discontinuityReason
        // next to changeReason 5.
        new TaggedTask(controller, last).run();
        assertSame(next, controller.playbackInfo);
        assertTrue(controller.sources.get(0).timeline == first && controller.sources.get(1).timeline == second);
        assertTrue(controller.positionDiscontinuity && !controller.hasPendingReason);
        assertEquals("2 5 8000", controller.discontinuityReason + " " + controller.changeReason + " " + controller.discontinuityPosition);
        // The requested position is kept per period id and found through an equal, newly built
        // PeriodId.
        assertEquals(Long.valueOf(7000L), controller.periodPositions.get(new PlaybackInfo.PeriodId("b", -1)));
    }

    @Test
    public void emptyTimelineDropsMaskingAndMismatchedSourcesFail() {
        PlaybackController controller = controller(new Timeline(3), 1);
        controller.pendingUpdateCount = 1;
        // These masking values must be reset to -1 and 0 once an empty timeline is applied.
        controller.maskingIndex = 4;
        controller.maskingPosition = 500L;
        new TaggedTask(controller, new PlaybackUpdate(info(new Timeline(0), "a", -1, 0L), 1)).run();
        assertEquals("-1 0 false " + TIME_UNSET, controller.maskingIndex + " " + controller.maskingPosition + " "
                + controller.positionDiscontinuity + " " + controller.discontinuityPosition);

        controller.pendingUpdateCount = 1;
        // Two child timelines against one source is a count mismatch, so the run throws.
        PlaybackInfo two = info(new CompositeTimeline(new Timeline(1), new Timeline(1)), "a", -1, 0L);
        assertThrows(IllegalStateException.class, () -> new TaggedTask(controller, new PlaybackUpdate(two, 1)).run());
    }

    @Test
    public void trackFormatLoaderReleaseAndErrorsReachTheAd() {
        List<String> events = new ArrayList<>();
        // Records the three mime and codec params of each event, so the final list shows which
        // runs reached the sink.
        AdEventSink sink = (event, params) -> events.add(event + " " + params.get("audioMime") + " " + params.get("audioSampleMime") + " " + params.get("audioCodec"));
        xd player = new xd();
        player.l = new WeakReference<>(sink);
        TrackFormat format = new TrackFormat("audio/mp4", "audio/mp4a-latm", "mp4a.40.2");
        PlayerEventBridge bridge = new PlayerEventBridge(player);
        // MEDIA_METADATA is not set yet, so this run sends nothing.
        new TaggedTask(bridge, format).run();
        // The flag map is static shared state, so the finally block removes the key to keep it out
        // of other tests.
        Map<String, Object> flags = FlagConfig.INSTANCE.reader.values;
        flags.put(Flags.MEDIA_METADATA.key, true);
        try {
            // A null format is dropped even with the flag on.
            new TaggedTask(bridge, (TrackFormat) null).run();
            new TaggedTask(bridge, format).run();
            // Once the weak reference is empty the event is dropped as well, so only the run just
            // before produces the single recorded event.
            player.l = new WeakReference<>(null);
            new TaggedTask(bridge, format).run();
        } finally {
            flags.remove(Flags.MEDIA_METADATA.key);
        }
        assertEquals(List.of("onMetadataEvent audio/mp4 audio/mp4a-latm mp4a.40.2"), events);

        // Kind 2: the extractor is released and every sample queue discarded.
        u1_2 loader = new u1_2();
        // Two separate track keys show that every queue in the map is emptied, not only the first.
        for (int track : new int[] {0, 3}) {
            u1_2.Queue queue = new u1_2.Queue();
            queue.samples.add("sample");
            loader.n.put(track, queue);
        }
        ec holder = new ec();
        holder.extractor = new Object();
        new TaggedTask(loader, holder).run();
        assertNull(holder.extractor);
        assertTrue(loader.n.get(0).samples.isEmpty() && loader.n.get(3).samples.isEmpty());

        // Kind 6: a player error goes to the view's listener; without one it is dropped.
        VideoPlayerView view = new VideoPlayerView();
        // No listener is set yet, so this error must be dropped without throwing.
        new TaggedTask(view, "dropped").run();
        sd listener = new sd();
        view.listener = listener;
        new TaggedTask(view, "decoder failed").run();
        assertEquals(List.of("exception what=ExoPlayerAdapter exception extra=decoder failed"), listener.events);
    }

    /**
     * Application context shared by every WebView these tests create.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetJsSupport() {
        JsSupport.evaluateSupported = null;
    }

    @Test
    public void contentEventsAndDestroyReachTheWebViews() throws Exception {
        t9 host = new t9();
        host.a = new WebView(this.context);
        // The HTML is loaded as data with text/html and UTF-8, not as a URL.
        new TaggedTask(host, "<p>ad</p>").run();
        ShadowWebView.LoadData loaded = shadowOf(host.a).getLastLoadData();
        assertEquals("<p>ad</p> text/html UTF-8", loaded.data + " " + loaded.mimeType + " " + loaded.encoding);

        AdWebView adView = new AdWebView(this.context);
        // The JSON object becomes the detail of a window CustomEvent that is evaluated on the
        // view.
        new TaggedTask(adView, new JSONObject("{\"visible\":true}")).run();
        assertEquals("window.dispatchEvent(new CustomEvent(\"AFMA_updateActiveView\",{detail:{\"visible\":true}}));",
                shadowOf(adView).getLastEvaluatedJavascript());

        List<String> events = new ArrayList<>();
        AdEventSink sink = (event, params) -> events.add(event + " " + params);
        // A map argument reaches the sink as an onGcacheInfoEvent with the map as its params.
        new TaggedTask(sink, Map.of("size", 3)).run();
        assertEquals(List.of("onGcacheInfoEvent {size=3}"), events);

        List<zh> heard = new ArrayList<>();
        zh request = new zh();
        // The same request instance passes through the forwarder to the target's consumer.
        new TaggedTask(new AdEventForwarder(new ForwardingTarget(heard::add)), request).run();
        assertEquals(List.of(request), heard);

        // The view held when the task was made is destroyed, not the one held later.
        WebView shown = new WebView(this.context);
        WebViewHolder holder = new WebViewHolder(shown);
        // The task captures the holder's view when it is built, so replacing holder.webView before
        // run() shows which view is destroyed.
        TaggedTask destroy = new TaggedTask(holder);
        holder.webView = new WebView(this.context);
        destroy.run();
        assertTrue(shadowOf(shown).wasDestroyCalled());
        assertFalse(shadowOf(holder.webView).wasDestroyCalled());
    }

    @Test
    public void overlayListenerIsAttachedOnlyWithAControllerAndAListener() {
        ViewBinder binder = new ViewBinder();
        AdWebView view = new AdWebView(this.context);
        // With no controller, the run only turns JavaScript on.
        new TaggedTask(binder, view).run();
        assertTrue(view.getSettings().getJavaScriptEnabled());

        he controller = new he();
        view.controller = controller;
        // A controller but no listener in binder.config leaves overlayListener null.
        new TaggedTask(binder, view).run();
        assertNull(controller.overlayListener);

        OverlayListener listener = open -> { };
        binder.config.overlayListener = listener;
        new TaggedTask(binder, view).run();
        assertSame(listener, controller.overlayListener);
    }

    @Test
    public void scriptsAreEvaluatedOrSentAsUrlsOnceEvaluationFails() {
        JsWebView view = new JsWebView(this.context);
        // When evaluateJavascript works, the script goes through it and the static support flag is
        // cached as true.
        new TaggedTask(view, "run()").run();
        assertEquals("run()", shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(JsSupport.evaluateSupported);

        // Clears the cached flag so support is detected again for the next view.
        JsSupport.evaluateSupported = null;
        // evaluateJavascript throws here, which forces the fallback path.
        JsWebView old = new JsWebView(this.context) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                throw new IllegalStateException("not supported");
            }
        };
        new TaggedTask(old, "run()").run();
        // The fallback loads the script as a javascript: URL and caches false.
        assertEquals("javascript:run()", shadowOf(old).getLastLoadedUrl());
        assertFalse(JsSupport.evaluateSupported);
    }

    @Test
    public void imagesAreRecordedAsLosslessEntriesWithoutChangingABuiltRecord() {
        ImageRecorder recorder = new ImageRecorder();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        new TaggedTask(recorder, bitmap).run();
        // The record returned by recorder.builder.i() is kept so the test can check that a second
        // recording leaves it unchanged.
        gq built = (gq) recorder.builder.i();
        assertEquals(1, built.entries.size());
        dq entry = built.entries.get(0);
        assertTrue(entry.image.size() > 0 && entry.lossless && entry.complete);

        // The kept record still has one entry, while the count of 2 is read from the builder's b
        // field.
        new TaggedTask(recorder, bitmap).run();
        assertEquals(1, built.entries.size());
        assertEquals(2, ((gq) recorder.builder.b).entries.size());
    }
}

package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.zh;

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
 * Kinds 4, 5, 7, 9, 13, 14, 15 and 20: what reaches an ad's web views, its event sinks and its
 * image record.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedTaskWebTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetJsSupport() {
        JsSupport.evaluateSupported = null;
    }

    @Test
    public void contentEventsAndDestroyReachTheWebViews() throws Exception {
        t9 host = new t9();
        host.a = new WebView(this.context);
        new TaggedTask(host, "<p>ad</p>").run();
        ShadowWebView.LoadData loaded = shadowOf(host.a).getLastLoadData();
        assertEquals("<p>ad</p> text/html UTF-8", loaded.data + " " + loaded.mimeType + " " + loaded.encoding);

        AdWebView adView = new AdWebView(this.context);
        new TaggedTask(adView, new JSONObject("{\"visible\":true}")).run();
        assertEquals(List.of("AFMA_updateActiveView {\"visible\":true}"), adView.sentEvents);

        List<String> events = new ArrayList<>();
        AdEventSink sink = (event, params) -> events.add(event + " " + params);
        new TaggedTask(sink, Map.of("size", 3)).run();
        assertEquals(List.of("onGcacheInfoEvent {size=3}"), events);

        List<zh> heard = new ArrayList<>();
        zh request = new zh();
        new TaggedTask(new AdEventForwarder(new ForwardingTarget(heard::add)), request).run();
        assertEquals(List.of(request), heard);

        // The view held when the task was made is destroyed, not the one held later.
        WebView shown = new WebView(this.context);
        WebViewHolder holder = new WebViewHolder(shown);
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
        new TaggedTask(binder, view).run();
        assertTrue(view.getSettings().getJavaScriptEnabled());

        he controller = new he();
        view.controller = controller;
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
        new TaggedTask(view, "run()").run();
        assertEquals("run()", shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(JsSupport.evaluateSupported);

        JsSupport.evaluateSupported = null;
        JsWebView old = new JsWebView(this.context) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                throw new IllegalStateException("not supported");
            }
        };
        new TaggedTask(old, "run()").run();
        assertEquals("javascript:run()", shadowOf(old).getLastLoadedUrl());
        // The answer of the first view holds for every later one.
        JsWebView later = new JsWebView(this.context);
        new TaggedTask(later, "next()").run();
        assertEquals("javascript:next()", shadowOf(later).getLastLoadedUrl());
        assertNull(shadowOf(later).getLastEvaluatedJavascript());
    }

    @Test
    public void imagesAreRecordedAsLosslessEntriesWithoutChangingABuiltRecord() {
        ImageRecorder recorder = new ImageRecorder();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        new TaggedTask(recorder, bitmap).run();
        gq built = (gq) recorder.builder.i();
        assertEquals(1, built.entries.size());
        dq entry = built.entries.get(0);
        assertTrue(entry.image.size() > 0 && entry.lossless && entry.complete);

        new TaggedTask(recorder, bitmap).run();
        assertEquals(1, built.entries.size());
        assertEquals(2, ((gq) recorder.builder.b).entries.size());
    }
}

/*
 * Adds to JsWebView a bridge from event names to DOM events. dispatchEvent and G build one line of
 * script and run it on the web view's looper. The view also holds the media callbacks and the
 * current video controller.
 */
package app.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import webview.JsWebView;

/**
 * The web view of an ad: the events sent to its page reach the page's scripts as DOM events, and it
 * keeps the media callbacks added to it.
 */
public class AdWebView extends JsWebView {
    public final List<com.google.android.gms.internal.ads.ye> callbacks = new ArrayList<>();

    public AdWebView(Context context) {
        super(context);
    }

    /** Dispatches a CustomEvent named after the event, with the data as its detail, in the page. */
    public void dispatchEvent(String event, JSONObject data) {
        // JSONObject.quote writes the name as a quoted string, and data's toString gives its JSON
        // text. For example, event "pause" with empty data gives window.dispatchEvent(new
        // CustomEvent("pause",{detail:{}}));.
        TaggedTask script = new TaggedTask(this, "window.dispatchEvent(new CustomEvent("
                + JSONObject.quote(event) + ",{detail:" + data + "}));");
        // A WebView must be used on its own looper, so from any other thread the script is posted
        // there instead of run now.
        if (Looper.myLooper() == getWebViewLooper()) {
            script.run();
        } else {
            new Handler(getWebViewLooper()).post(script);
        }
    }

    public void G(String event, Map params) {
        dispatchEvent(event, new JSONObject(params));
    }

    public void addCallback(com.google.android.gms.internal.ads.ye callback) {
        this.callbacks.add(callback);
    }

    /** The video controller of the ad shown in this view; null while it has none. */
    public com.google.android.gms.internal.ads.he controller;

    /** Readies the view for the ad's scripts. */
    public void prepareView() {
        getSettings().setJavaScriptEnabled(true);
    }

    public com.google.android.gms.internal.ads.he getController() {
        return this.controller;
    }
}

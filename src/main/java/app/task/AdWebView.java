package app.task;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The web view of an ad: it keeps the events sent to its page (as "name data") and the media
 * callbacks added to it.
 */
public class AdWebView extends WebView {
    public final List<String> sentEvents = new ArrayList<>();
    public final List<com.google.android.gms.internal.ads.ye> callbacks = new ArrayList<>();

    public AdWebView(Context context) {
        super(context);
    }

    public void dispatchEvent(String event, JSONObject data) {
        this.sentEvents.add(event + " " + data);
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

/*
 * A plain WebView built only from a context, with nothing added.
 */
package webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view that runs the ad's scripts.
 */
public class JsWebView extends WebView {
    public JsWebView(Context context) {
        super(context);
    }
}

/*
 * Mutable holder, so the shown web view can be swapped while others keep the holder.
 */
package app.task;

import android.webkit.WebView;

/**
 * Holds the web view an ad currently shows in.
 */
public class WebViewHolder {
    public WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}

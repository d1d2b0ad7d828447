/*
 * Only holds the web view it was built with, in a final field.
 */
package app.task;

/** Tells an ad's web view of its active view state. */
public class ActiveViewNotifier {
    public final AdWebView webView;

    public ActiveViewNotifier(AdWebView webView) {
        this.webView = webView;
    }
}

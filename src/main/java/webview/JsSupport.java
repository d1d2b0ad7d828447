/*
 * Three states: null means not yet known, and true or false is the probed answer.
 */
package webview;

/**
 * Whether this process's web views take evaluateJavascript; null until the first one is probed.
 */
public final class JsSupport {
    public static Boolean evaluateSupported;

    private JsSupport() {
    }
}

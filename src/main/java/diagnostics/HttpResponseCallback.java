package diagnostics;

/**
 * Wraps the ResponseCallback given to sendRequestAsync for its HTTP call.
 */
public class HttpResponseCallback implements i8.g_2 {

    public final DiagnosticSender.ResponseCallback responseCallback;

    public HttpResponseCallback(DiagnosticSender.ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }
}

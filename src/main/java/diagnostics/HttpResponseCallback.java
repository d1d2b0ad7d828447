/*
 * Adapts i8.g_2 callbacks to DiagnosticSender.ResponseCallback, wrapping each received response in
 * an HttpResponse before passing it on.
 */
package diagnostics;

import java.io.IOException;

import http.HttpResponse;

public class HttpResponseCallback implements i8.g_2 {

    public final DiagnosticSender.ResponseCallback responseCallback;

    public HttpResponseCallback(DiagnosticSender.ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onFailure(i8.f_2 call, IOException e) {
        // The exception is forwarded unchanged.
        responseCallback.onFailure(e);
    }

    /**
     * Reads the answer in full; a body that cannot be read goes to onFailure instead.
     */
    @Override
    public void onResponse(i8.f_2 call, i8.d0_2 response) {
        HttpResponse answer;
        try {
            answer = new HttpResponse(response);
        } catch (IOException e) {
            responseCallback.onFailure(e);
            return;
        }
        // Reached only when the wrapper was built, so for one response this method calls either
        // onResponse or onFailure, never both.
        responseCallback.onResponse(answer);
    }
}

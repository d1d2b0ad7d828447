/*
 * Offers two ways to POST a message. sendRequest blocks the caller and returns the raw d0_2.
 * sendRequestAsync returns at once and passes the outcome through ResponseCallback as an
 * HttpResponse.
 */
package diagnostics;

import java.io.IOException;

import http.HttpResponse;
import i8.d0_2;
import q6.l0_2;

/**
 * Sends a protobuf message as the body of a POST to a url.
 */
public interface DiagnosticSender {

    /**
     * Blocking send that gives up after timeoutInMillis; null when the url is empty.
     */
    d0_2 sendRequest(l0_2 message, String url, long timeoutInMillis) throws IOException;

    /**
     * Sends in the background and reports the outcome to callback.
     */
    void sendRequestAsync(l0_2 message, String url, ResponseCallback callback);

    /**
     * The outcome of one send: the server's answer, whatever its status, or the failure that kept
     * it from arriving.
     */
    interface ResponseCallback {

        /**
         * Use HttpResponse.isSuccessful to tell a 2xx answer from an error status here.
         */
        void onResponse(HttpResponse response);

        void onFailure(Exception exception);
    }
}

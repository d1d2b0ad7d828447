/*
 * Reads the status and body in the constructor, so a failure to read the body surfaces there as an
 * IOException. close releases the wrapped response.
 */
package http;

import java.io.Closeable;
import java.io.IOException;

import i8.d0_2;

/**
 * The answer to one HTTP request: its status code and its body, read in full when it arrives.
 */
public class HttpResponse implements Closeable {

    public final int statusCode;
    public final String body;
    public final d0_2 response;

    public HttpResponse(d0_2 response) throws IOException {
        this.response = response;
        this.statusCode = response.code();
        this.body = response.bodyString();
    }

    /**
     * True for a 2xx status.
     */
    public boolean isSuccessful() {
        // Example: 200 and 204 count as successful; 199 and 300 do not.
        return statusCode >= 200 && statusCode < 300;
    }

    @Override
    public void close() {
        response.close();
    }
}

/*
 * A single call carries the whole outcome of a request: URL, status, any error, body bytes and
 * response headers.
 */
package measurement;

import java.util.List;
import java.util.Map;

/**
 * Told the outcome of a network request.
 */
public interface NetworkCallback {
    void dispatch(String url, int status, Throwable error, byte[] response, Map<String, List<String>> headers);
}

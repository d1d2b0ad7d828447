/*
 * Keeps an unbuilt message together with its url, so the message is built only when RequestQueue
 * runs send. It is then posted through the blocking sendRequest of the tracker's client, under a
 * fixed ten-second limit.
 */
package diagnostics;

import java.io.IOException;

import http.HttpResponse;
import i8.d0_2;
import q6.l0_2;

/**
 * One tracking event to POST: the builder of its message and the url it goes to.
 */
public class TrackingRequest {

    /**
     * How long one tracking request may take, in milliseconds.
     */
    public static final long TIMEOUT_MS = 10_000L;

    public final EventTracker tracker;
    public final l0_2.b_2<?> payload;
    public final String url;

    public TrackingRequest(EventTracker tracker, l0_2.b_2<?> payload, String url) {
        this.tracker = tracker;
        this.payload = payload;
        this.url = url;
    }

    /**
     * Builds the message and sends it through the tracker's client, waiting for the answer.
     */
    public HttpResponse send() throws IOException {
        // The build result is cast to l0_2 because the wildcard on payload gives no tighter type.
        d0_2 response = tracker.client.sendRequest((l0_2) payload.build(), url, TIMEOUT_MS);
        // sendRequest gives null for an empty url. Turning that into an IOException lets
        // RequestQueue report it through onFailure, like any other failed send.
        if (response == null) {
            throw new IOException("No url to send the tracking event to.");
        }
        return new HttpResponse(response);
    }
}

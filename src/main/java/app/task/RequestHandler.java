/*
 * Single-method receiver of forwarded requests, usable as a lambda.
 */
package app.task;

/** Takes the ad requests a forwarder hands on. */
public interface RequestHandler {
    void onRequest(RequestInfo request);
}

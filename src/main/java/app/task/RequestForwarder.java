/*
 * Holds the fixed RequestHandler that forwarded ad requests are passed to.
 */
package app.task;

/** Hands each ad request on to its delegate. */
public class RequestForwarder {
    public final RequestHandler delegate;

    public RequestForwarder(RequestHandler delegate) {
        this.delegate = delegate;
    }
}

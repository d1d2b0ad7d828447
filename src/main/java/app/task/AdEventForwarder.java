/*
 * Keeps the delegate as a plain Object, so callers must cast it to use it.
 */
package app.task;

/**
 * Forwards ad events to its delegate, a ForwardingTarget.
 */
public class AdEventForwarder {
    public final Object delegate;

    public AdEventForwarder(Object delegate) {
        this.delegate = delegate;
    }
}

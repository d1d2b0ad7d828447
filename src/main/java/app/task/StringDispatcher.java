/*
 * The delegate is typed Object, so only a type check tells which kind it is.
 */
package app.task;

/** Hands strings to its delegate, a StringHandler or a TextConsumer. */
public class StringDispatcher {
    public final Object delegate;

    public StringDispatcher(Object delegate) {
        this.delegate = delegate;
    }
}

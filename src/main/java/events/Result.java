/*
 * An immutable pair of value and error. The constructor takes both fields as given, with no check
 * that exactly one of them is non-null.
 */
package events;

/**
 * The outcome handed to listeners: a value, or the error that kept it from coming.
 */
public final class Result {
    public final Object value;
    public final Exception error;

    public Result(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }
}

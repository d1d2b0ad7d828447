/*
 * A one-method callback that receives a Result holding a value or an error.
 */
package events;

/**
 * Told of a {@link Result}.
 */
public interface Listener {
    void onResult(Result result);
}

/*
 * Receives either a result, which may be null, or an error.
 */
package task;

/**
 * Receives a result or the error that stood in its way.
 */
public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable error);
}

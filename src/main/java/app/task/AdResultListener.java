/*
 * Has a single method, so a lambda can stand in for a listener.
 */
package app.task;

/**
 * Hears the result of an ad request.
 */
public interface AdResultListener {
    void onResult(AdResult result);
}

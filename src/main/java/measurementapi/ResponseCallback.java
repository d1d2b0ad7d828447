/*
 * A single-method callback; implementations must accept a null value.
 */
package measurementapi;

/**
 * Hears the measurement service's answer, null when it gave none.
 */
public interface ResponseCallback {
    void onResponse(String value);
}

/*
 * Single-method callback for an int value, usable as a lambda.
 */
package app.task;

/** Hears of an int value. */
public interface ValueListener {
    void onValue(int value);
}

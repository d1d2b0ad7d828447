/*
 * Gets the new flag value on each change.
 */
package task;

/**
 * Told when a state flag changes.
 */
public interface StateListener {
    void onStateChanged(boolean state);
}

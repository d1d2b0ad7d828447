/*
 * Called with true when the overlay opens, false when it closes.
 */
package app.task;

/**
 * Hears when an ad's overlay opens and closes.
 */
public interface OverlayListener {
    void onOverlayChanged(boolean open);
}

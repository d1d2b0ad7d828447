/*
 * Counts calls to update; nothing else is stored.
 */
package task;

/**
 * Tracks the overlay of an ad web view.
 */
public class OverlayTracker {
    /** How often the overlay state was updated. */
    public int updates;

    public void update() {
        this.updates++;
    }
}

/*
 * Holds the period count and an offset; PlaybackController adds positionInWindow to turn period
 * positions into window positions.
 */
package app.task;

/**
 * The periods a player can play; a timeline without periods is empty.
 */
public class Timeline {
    public final int periodCount;
    /** How far into its window this timeline's periods start. */
    public long positionInWindow;

    public Timeline(int periodCount) {
        this.periodCount = periodCount;
    }

    public boolean isEmpty() {
        return this.periodCount == 0;
    }
}

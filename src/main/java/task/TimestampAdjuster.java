package task;

/**
 * Shifts stream timestamps onto the playback clock.
 */
public class TimestampAdjuster {
}

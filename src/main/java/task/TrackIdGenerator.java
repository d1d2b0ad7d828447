package task;

/**
 * Hands out track ids to section readers.
 */
public class TrackIdGenerator {
}

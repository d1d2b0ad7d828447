package task;

/**
 * Told of ad events.
 */
public interface AdEventListener {
}

package task;

/**
 * Told of ad clicks.
 */
public interface AdClickListener {
}

package receivers;

/**
 * Observes a result as it is set.
 */
public interface ResultObserver {
}

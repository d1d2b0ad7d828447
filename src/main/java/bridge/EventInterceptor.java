package bridge;

/**
 * Sees analytics events before they are logged.
 */
public interface EventInterceptor {
}

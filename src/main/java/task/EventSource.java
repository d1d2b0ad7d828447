package task;

/**
 * Where ad events come from.
 */
public interface EventSource {
}

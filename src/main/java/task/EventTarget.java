package task;

/**
 * Where ad events go.
 */
public interface EventTarget {
}

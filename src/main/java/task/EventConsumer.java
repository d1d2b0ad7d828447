/*
 * Takes each event as a plain Object, one call per event.
 */
package task;

/**
 * Takes events one at a time.
 */
public interface EventConsumer {
    void accept(Object event);
}

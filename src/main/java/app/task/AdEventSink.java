/*
 * params is a raw Map, so its keys and values are not type-checked.
 */
package app.task;

import java.util.Map;

/**
 * Takes the named events of an ad with their parameters.
 */
public interface AdEventSink {
    void dispatchEvent(String event, Map params);
}

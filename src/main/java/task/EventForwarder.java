package task;

/**
 * Passes ad events and clicks on.
 */
public class EventForwarder implements AdEventListener, AdClickListener {
}

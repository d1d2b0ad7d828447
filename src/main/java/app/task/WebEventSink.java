package app.task;

/**
 * Takes the events that go to an ad's web view.
 */
public interface WebEventSink extends EventSink {
}

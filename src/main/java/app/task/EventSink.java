/*
 * Receives an ad's events, either as a bare string through zza or named with parameters.
 */
package app.task;

/** Takes the event strings of an ad. */
public interface EventSink {
    void zza(String event);

    /** Sends a named event with its parameters. */
    void sendEvent(String event, java.util.Map<String, ?> params);
}

package app.task;

/** Takes the event strings of an ad. */
public interface EventSink {
    void zza(String event);
}

/*
 * Holds a single handler that receives each event's name and argument list.
 */
package storage;

import java.util.List;

/**
 * Hands each event, by name with its arguments, to its handler.
 */
public class EventSink {
    public final Handler handler;

    public EventSink(Handler handler) {
        this.handler = handler;
    }

    /** Takes one event. */
    public interface Handler {
        void handle(String name, List<?> arguments);
    }
}

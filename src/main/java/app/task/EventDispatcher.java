/*
 * Keeps listeners in two parallel lists, a name and its listener at the same index, and calls the
 * matching ones synchronously on the dispatching thread.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands events to the listeners registered for their name, in the order they registered.
 */
public class EventDispatcher {
    /** Hears the events of one name. */
    public interface Listener {
        void onEvent(DispatchEvent event);
    }

    /**
     * names and listeners must stay the same length, which holds because register always adds to
     * both.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Registering the same pair twice makes that listener hear each event twice.
     */
    public void register(String name, Listener listener) {
        this.names.add(name);
        this.listeners.add(listener);
    }

    /** Calls each listener registered for the event's name; returns how many heard it. */
    public int dispatch(DispatchEvent event) {
        int count = 0;
        for (int index = 0; index < this.names.size(); index++) {
            // The registered name is the receiver, so an event with a null name simply matches
            // nothing.
            if (this.names.get(index).equals(event.name)) {
                this.listeners.get(index).onEvent(event);
                count++;
            }
        }
        return count;
    }
}

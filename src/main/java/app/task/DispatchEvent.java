/*
 * Immutable name and payload; EventDispatcher picks listeners by equals on the name.
 */
package app.task;

/**
 * An event for an EventDispatcher: its name and data.
 */
public class DispatchEvent {
    public final String name;
    public final Object data;

    public DispatchEvent(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}

/*
 * Immutable key and default; FlagConfig.Reader matches by key, so two flags with one key share a
 * value.
 */
package app.task;

/**
 * A setting read by key, with the value it has when nothing sets it.
 */
public final class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

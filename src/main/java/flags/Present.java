/*
 * Keeps its value in a final field, and accepts null as given.
 */
package flags;

/**
 * The Maybe that holds a value.
 */
public final class Present<T> implements Maybe<T> {
    public final T value;

    public Present(T value) {
        this.value = value;
    }
}

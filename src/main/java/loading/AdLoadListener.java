/*
 * A generic supplier: get takes no arguments and returns a T.
 */
package loading;

/**
 * Supplies a value when asked.
 */
public interface AdLoadListener<T> {
    T get();
}

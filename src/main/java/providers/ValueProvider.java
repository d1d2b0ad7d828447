/*
 * A single-method supplier; callers receive an Object and must cast it.
 */
package providers;

/**
 * Provides one value on each call.
 */
public interface ValueProvider {
    Object get();
}

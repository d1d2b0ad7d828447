/*
 * Each call to supply may return a different Object.
 */
package flags;

/**
 * Supplies one value on each call.
 */
public interface ValueSupplier {
    Object supply();
}

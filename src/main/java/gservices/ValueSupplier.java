/*
 * Each call to fetch produces one Object.
 */
package gservices;

/**
 * Fetches one value.
 */
public interface ValueSupplier {
    Object fetch();
}

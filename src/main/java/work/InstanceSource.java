/*
 * supply returns a new object on each call; callers never get a shared one.
 */
package work;

/**
 * Supplies a new instance on each call.
 */
public interface InstanceSource {
    Object supply();
}

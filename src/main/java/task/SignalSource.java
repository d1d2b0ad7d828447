/*
 * load starts one signal's load and returns its future.
 */
package task;

/**
 * Loads one signal asynchronously.
 */
public interface SignalSource {
    ListenableTask load();
}

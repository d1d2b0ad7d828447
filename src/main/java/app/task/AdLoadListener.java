/*
 * Has a single method, so a lambda can implement it.
 */
package app.task;

/**
 * Hears of an ad that has loaded.
 */
public interface AdLoadListener {
    void onLoaded(LoadedAd ad);
}

package app.task;

/**
 * An ad that finished loading.
 */
public class LoadedAd {}

/*
 * Holds only the delegate, typed as a plain Object, that reports the load's outcome.
 */
package task;

/**
 * An ad load whose outcome its delegate reports.
 */
public class AdLoaderTask {
    public final Object delegate;

    public AdLoaderTask(Object delegate) {
        this.delegate = delegate;
    }
}

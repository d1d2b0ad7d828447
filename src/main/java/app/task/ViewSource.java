/*
 * Single-method factory that returns the ad's view wrapped as a WrappedObject.
 */
package app.task;

import wrapper.WrappedObject;

/**
 * Makes the view an ad shows in, wrapped to pass to the ad's remote side.
 */
public interface ViewSource {
    WrappedObject create();
}

/*
 * Adds load-error reporting to SurfaceListener; each error comes with the event name it is
 * reported under.
 */
package app.task;

import java.io.IOException;

/** Reports a video player's load errors to the ad. */
public interface VideoEventReporter extends SurfaceListener {
    void dispatchException(String event, IOException error);

    void dispatchError(String event, IOException error);
}

/*
 * Extended by VideoEventReporter, so every reporter also hears surface changes.
 */
package app.task;

/**
 * Hears when the surface a video is drawn on changes.
 */
public interface SurfaceListener {
    void onSurfaceChanged();
}

package app.task;

/**
 * Owns the surface a video is drawn on.
 */
public interface SurfaceOwner {}

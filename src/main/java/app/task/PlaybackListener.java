package app.task;

/**
 * Hears when a video player is ready to play.
 */
public interface PlaybackListener {}

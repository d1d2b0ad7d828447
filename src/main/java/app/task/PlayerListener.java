package app.task;

/** Listener of a video player view. */
public interface PlayerListener {
}

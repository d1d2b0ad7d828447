package app.task;

/**
 * A video player as its event bridge knows it.
 */
public interface PlayerHandle {
}

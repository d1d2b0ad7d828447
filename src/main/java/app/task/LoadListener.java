package app.task;

/** Listener of a media loader's loads. */
public interface LoadListener {
}

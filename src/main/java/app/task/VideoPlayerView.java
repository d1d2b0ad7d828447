package app.task;

/** The view of an ad's video player; its listener hears of player errors. */
public class VideoPlayerView {
    public PlayerListener listener;
}

/*
 * Plain holder of a player view's listeners, event sink and bitrate; every field starts null.
 */
package app.task;

/** The view of an ad's video player; its listener hears of player errors. */
public class VideoPlayerView {
    public PlayerListener listener;

    /** Where the player's events go; the video bitrate last read; who hears of playback. */
    public EventSink eventListener;
    public Integer bitrate;
    public PlaybackListener playbackListener;
}

package app.task;

/** The view of an ad's video player; its listener hears of player errors. */
public class VideoPlayerView {
    public PlayerListener listener;

    /** Names of MediaPlayer's error and info codes. */
    public static final java.util.Map<Integer, String> CODE_NAMES = java.util.Map.of(
            android.media.MediaPlayer.MEDIA_ERROR_IO, "MEDIA_ERROR_IO",
            android.media.MediaPlayer.MEDIA_ERROR_MALFORMED, "MEDIA_ERROR_MALFORMED",
            android.media.MediaPlayer.MEDIA_ERROR_UNSUPPORTED, "MEDIA_ERROR_UNSUPPORTED",
            android.media.MediaPlayer.MEDIA_ERROR_TIMED_OUT, "MEDIA_ERROR_TIMED_OUT",
            android.media.MediaPlayer.MEDIA_ERROR_SERVER_DIED, "MEDIA_ERROR_SERVER_DIED",
            android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START, "MEDIA_INFO_BUFFERING_START",
            android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END, "MEDIA_INFO_BUFFERING_END");

    /** Where the player's events go; the video bitrate last read; who hears of playback. */
    public EventSink eventListener;
    public Integer bitrate;
    public PlaybackListener playbackListener;
}

/*
 * Carries one playback-thread update; reason and changeReason mean something only when their flags
 * are set.
 */
package app.task;

/**
 * An update of the playback thread: the new playback info, how many pending operations it
 * acknowledges, and the discontinuity and change reasons it reports, if any.
 */
public class PlaybackUpdate {
    public final PlaybackInfo playbackInfo;
    public final int ackCount;
    /**
     * Set together with reason; while false, reason stays at its default 0.
     */
    public boolean hasReason;
    public int reason;
    public boolean hasChangeReason;
    public int changeReason;

    public PlaybackUpdate(PlaybackInfo playbackInfo, int ackCount) {
        this.playbackInfo = playbackInfo;
        this.ackCount = ackCount;
    }
}

/*
 * Tracks what the application side of the player shows: the current PlaybackInfo, the playlist's
 * sources and the reasons the last applied update reported. applyPeriodPosition records a period's
 * position and turns it into a window position, while updatePlaybackInfo replaces the shown info
 * and stores the reasons and discontinuity details it is given.
 */
package app.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application side of a player: the playback info it shows, its playlist's sources and the
 * operations still waiting for the playback thread's acknowledgement.
 */
public class PlaybackController {
    /** A source of the playlist and the timeline it was last given. */
    public static class Source {
        public Timeline timeline;
    }

    public final List<Source> sources = new ArrayList<>();
    public PlaybackInfo playbackInfo;
    public int pendingUpdateCount;
    public boolean hasPendingReason;
    public int pendingReason;
    public int pendingChangeReason;
    public int maskingIndex;
    public long maskingPosition;
    /** Positions applied to periods, by period. */
    public final Map<PlaybackInfo.PeriodId, Long> periodPositions = new HashMap<>();
    /** What the last applied update reported. */
    public int timelineChangeReason;
    public int changeReason;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public long discontinuityPosition;

    public PlaybackController(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Moves the given period of timeline to position and returns that position in the window. */
    public long applyPeriodPosition(Timeline timeline, PlaybackInfo.PeriodId periodId, long position) {
        // Overwrites any earlier position of an equal PeriodId; ids are equal only with the same
        // uid and ad group index.
        this.periodPositions.put(periodId, position);
        // For example, position 3000 in a timeline whose positionInWindow is 1000 returns 4000,
        // while the map keeps 3000.
        return position + timeline.positionInWindow;
    }

    /** Shows info and keeps the reasons and the discontinuity it comes with. */
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int changeReason, boolean seekProcessed,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPosition, int oldMaskingIndex) {
        // Replaced outright, not merged, so nothing of the old info survives.
        this.playbackInfo = info;
        this.timelineChangeReason = timelineChangeReason;
        this.changeReason = changeReason;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.discontinuityPosition = discontinuityPosition;
    }
}

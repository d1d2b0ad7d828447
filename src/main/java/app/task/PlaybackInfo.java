/*
 * Immutable snapshot of playback; PeriodId compares by uid and ad group index, so it can serve as
 * a map key.
 */
package app.task;

import java.util.Objects;

/**
 * A snapshot of playback: the timeline, the period playing, the position asked for and the
 * position reached.
 */
public class PlaybackInfo {
    /** Names a period of the timeline; a period inside an ad group is an ad. */
    public static class PeriodId {
        public final Object uid;
        public final int adGroupIndex;

        public PeriodId(Object uid, int adGroupIndex) {
            this.uid = uid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            // -1 means no ad group; any other index, 0 included, marks an ad.
            return this.adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            // Objects.equals allows a null uid; equal ids need equal uids and the same ad group
            // index.
            return other instanceof PeriodId && Objects.equals(this.uid, ((PeriodId) other).uid)
                    && this.adGroupIndex == ((PeriodId) other).adGroupIndex;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields equals compares, keeping hashCode consistent with equals.
            return Objects.hash(this.uid, this.adGroupIndex);
        }
    }

    public final Timeline timeline;
    public final PeriodId periodId;
    public final long requestedPosition;
    public final long position;

    public PlaybackInfo(Timeline timeline, PeriodId periodId, long requestedPosition, long position) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPosition = requestedPosition;
        this.position = position;
    }
}

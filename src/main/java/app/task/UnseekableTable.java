/*
 * Fixed seek table: zze always answers false and zzg returns the duration it was given.
 */
package app.task;

/** A seek table of a stream that cannot seek: every seek goes to the start position. */
public class UnseekableTable implements SeekTable {
    private final long durationUs;
    /**
     * Public, so whoever seeks can send every seek to this position.
     */
    public final long startPosition;

    public UnseekableTable(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public long zzg() {
        return this.durationUs;
    }

    @Override
    public boolean zze() {
        return false;
    }
}

/*
 * Implemented by UnseekableTable, which always answers zze with false.
 */
package app.task;

/** What a media stream says of seeking: its duration (zzg, in microseconds) and whether it can seek (zze). */
public interface SeekTable {
    long zzg();

    boolean zze();
}

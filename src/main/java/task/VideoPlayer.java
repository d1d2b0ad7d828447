/*
 * Immutable settings: uri, retryCount and bufferSize are fixed at construction and read as given,
 * with no checks.
 */
package task;

import android.net.Uri;

/**
 * What a video player loads: its uri, how often a load is retried and the buffer size.
 */
public class VideoPlayer {
    public final Uri uri;
    public final int retryCount;
    public final int bufferSize;

    public VideoPlayer(Uri uri, int retryCount, int bufferSize) {
        this.uri = uri;
        this.retryCount = retryCount;
        this.bufferSize = bufferSize;
    }
}

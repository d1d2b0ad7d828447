// Stand-in for the ads SDK's retrying media loader (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

import android.net.Uri;

/**
 * Only holds its six constructor arguments in public final fields.
 */
public class ce implements p0_2 {
    public final Uri uri;
    public final p0_2 upstream;
    public final int retryCount;
    public final int bufferSize;
    public final Object listener;
    public final Object eventListener;

    public ce(Uri uri, p0_2 upstream, int retryCount, int bufferSize, Object listener, Object eventListener) {
        this.uri = uri;
        this.upstream = upstream;
        this.retryCount = retryCount;
        this.bufferSize = bufferSize;
        this.listener = listener;
        this.eventListener = eventListener;
    }
}

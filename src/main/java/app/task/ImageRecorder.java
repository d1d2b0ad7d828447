/*
 * Callers hold lock around every use of builder, which is made once per recorder.
 */
package app.task;

import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.gq;

/**
 * Records images of an ad as entries of one message; lock guards the builder.
 */
public class ImageRecorder {
    public final Object lock = new Object();
    public final dp builder = new dp(new gq());
}

/*
 * Meant to run once a signal's load is done; it logs the signal's class name with the time since
 * startTime.
 */
package task;

import com.google.android.gms.ads.internal.zzt;

/**
 * Logs how long a signal took, once its load is done.
 */
public class TimingRecorder implements Runnable {
    private final SignalSource source;
    private final long startTime;

    public TimingRecorder(SignalSource source, long startTime) {
        this.source = source;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // startTime must come from zzt.zzj().c() for this difference to hold; for example, 1000
        // then 1250 logs 250.
        long elapsed = zzt.zzj().c() - this.startTime;
        AdLog.info("Signal " + this.source.getClass().getName() + " loaded in " + elapsed + " ms");
    }
}

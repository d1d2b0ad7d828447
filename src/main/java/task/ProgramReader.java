/*
 * Keeps the et extractor and the PID whose program map sections it reads; both are fixed at
 * construction.
 */
package task;

import com.google.android.gms.internal.ads.et;

/**
 * Reader of the program map sections that one PID carries.
 */
public class ProgramReader {
    public final et extractor;
    public final int pid;

    public ProgramReader(et extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}

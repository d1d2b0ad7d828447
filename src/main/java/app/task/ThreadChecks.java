package app.task;

/** Thread checking of the string dispatch; 0 checks nothing. */
public final class ThreadChecks {
    public static int mode;

    private ThreadChecks() {
    }
}

package app.task;

/**
 * The state of the ads cache, read before its info event goes out.
 */
public final class CacheInfo {
    public static int state;

    private CacheInfo() {
    }
}

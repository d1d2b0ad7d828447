/*
 * Holds one Config per binder; overlayListener stays null unless set, and then nothing hears the
 * overlay.
 */
package app.task;

/**
 * Binds an ad's web view to the ad; config says what it attaches.
 */
public class ViewBinder {
    /** What the binder attaches: the listener of the ad's overlay, if any. */
    public static class Config {
        public OverlayListener overlayListener;
    }

    public final Config config = new Config();
}

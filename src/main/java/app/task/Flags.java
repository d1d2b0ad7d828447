/*
 * Holds the flags as constants; MEDIA_METADATA stays false unless FlagConfig sets its key.
 */
package app.task;

/**
 * The ads code's flags.
 */
public final class Flags {
    private Flags() {
    }

    /** Whether a video player reports the formats of its tracks. */
    public static final Flag<Boolean> MEDIA_METADATA = new Flag<>("media_metadata_events", false);
}

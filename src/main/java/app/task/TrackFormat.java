/*
 * Immutable triple of container MIME type, sample MIME type and codecs; the constructor accepts
 * null for each.
 */
package app.task;

/**
 * The format of a media track: its container and sample MIME types and its codecs.
 */
public class TrackFormat {
    public final String mimeType;
    public final String sampleMimeType;
    public final String codecs;

    public TrackFormat(String mimeType, String sampleMimeType, String codecs) {
        this.mimeType = mimeType;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
    }
}

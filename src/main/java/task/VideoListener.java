/*
 * Gets the video's size, its rotation not yet applied and its pixel aspect ratio.
 */
package task;

/**
 * Told the size of the video being played.
 */
public interface VideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}

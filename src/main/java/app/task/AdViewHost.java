/*
 * A native ad's binding reaches the publisher's layout through these methods. It reads the root
 * view and overlay frame, and registers each asset view under its id together with whether it
 * takes clicks.
 */
package app.task;

import android.view.View;
import android.widget.FrameLayout;

import wrapper.WrappedObject;

/** The publisher's view that shows a native ad, with its asset views by id. */
public interface AdViewHost {
    /** The view registered under an asset id, or null. */
    View zzm(String assetId);

    View getHostView();

    /** The frame drawn over the ad, or null. */
    FrameLayout getOverlayFrame();

    void registerAssetView(String assetId, View view, boolean clickable);

    /** The asset id of the attribution view. */
    String zzn();

    /** The host's image scale type, wrapped, or null. */
    WrappedObject zzo();
}

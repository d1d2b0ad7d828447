/*
 * Carries the ShowError and a message when showing fails.
 */
package ads.mediation;

import com.unity3d.mediation.errors.ShowError;

/**
 * Told when an ad unit could not show at all.
 */
public interface ShowCallback {
    void onShowFailed(ShowError error, String message);
}

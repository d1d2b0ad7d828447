/*
 * Reports how an ad unit load ended, with error details on failure.
 */
package ads.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Told, on the UI thread, whether an ad unit's load succeeded.
 */
public interface LoadCallback {
    void onLoaded();

    void onLoadFailed(LoadError error, String message);
}

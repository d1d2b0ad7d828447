package ads.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Load outcome of a rewarded ad.
 */
public interface RewardedLoadCallback {
    void onLoaded();

    void onFailedLoad(LoadError loadError, String message);
}

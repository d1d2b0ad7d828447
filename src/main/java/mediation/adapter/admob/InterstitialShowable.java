package mediation.adapter.admob;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

/**
 * A loaded AdMob interstitial that can be shown.
 */
public interface InterstitialShowable {
    /**
     * Throws IllegalStateException when there is no ad to show.
     */
    void show(Activity activity, IMediationInterstitialShowListener listener) throws IllegalStateException;
}

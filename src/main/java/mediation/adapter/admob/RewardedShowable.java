package mediation.adapter.admob;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

/**
 * A loaded AdMob rewarded ad that can be shown.
 */
public interface RewardedShowable {
    /**
     * Throws IllegalStateException when there is no ad to show.
     */
    void show(Activity activity, IMediationRewardedShowListener listener) throws IllegalStateException;
}

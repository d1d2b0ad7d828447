/*
 * Feeds a rewarded adapter's load callbacks into a shared LoadResult. Success marks it loaded and
 * stores the ad given at construction, while failure goes to LoadResult.fail.
 */
package app.mediation;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;

import waterfall.LoadResult;

public class RewardedLoadListenerAdapter implements IMediationRewardedLoadListener
{
    public final LoadResult loadResult;
    public final IMediationRewardedAd loadedAd;

    public RewardedLoadListenerAdapter(LoadResult loadResult, IMediationRewardedAd loadedAd)
    {
        this.loadResult = loadResult;
        this.loadedAd = loadedAd;
    }

    @Override
    public void onLoaded()
    {
        loadResult.loaded = true;
        loadResult.ad = loadedAd;
        // The latch is counted down after loaded and ad are written, so a thread waiting on it
        // sees both set.
        loadResult.latch.countDown();
    }

    @Override
    public void onFailed(AdapterLoadError error, String message)
    {
        loadResult.fail(error, message);
    }
}

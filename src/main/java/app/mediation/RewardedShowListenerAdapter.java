/*
 * Relays a rewarded ad adapter's show events to the app's IRewardedAdShowListener and to tracking.
 * Each callback posts a RewardedEventRunnable, BackgroundTask or EventRunnable to the activity's
 * UI thread. It then reports on the calling thread, using the line item, network, ids and usage
 * type captured at construction. Closing and failing return the rewarded ad's state to UNLOADED
 * first.
 */
package app.mediation;

import android.app.Activity;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import app.analytics.ContextProto.AdUnitFormat;
import diagnostics.AdEventTracker;
import diagnostics.AdRequestInfo;
import diagnostics.AdTrackingReporter;

import java.util.Date;
import java.util.UUID;

public class RewardedShowListenerAdapter implements IMediationRewardedShowListener
{
    public final RewardedAd rewardedAd;
    public final IRewardedAdShowListener showListener;
    public final AdTrackingReporter analytics;
    public final AdEventTracker impressionTracker;
    public final String lineItemId;
    public final AdNetwork adNetwork;
    public final String adUnitId;
    public final String gameId;
    public final ImpressionData.Builder impressionData;
    public final boolean generateImpressionIds;
    public final AdRequestInfo sessionInfo;
    public final String requestId;
    public final Enums.UsageType usageType;
    public final String installationId;
    public final Activity activity;

    public RewardedShowListenerAdapter(RewardedAd rewardedAd, IRewardedAdShowListener showListener, AdTrackingReporter analytics, AdEventTracker impressionTracker, String lineItemId, AdNetwork adNetwork, String adUnitId, String gameId, ImpressionData.Builder impressionData, AdRequestInfo sessionInfo, boolean generateImpressionIds, String requestId, Enums.UsageType usageType, String installationId, Activity activity)
    {
        this.rewardedAd = rewardedAd;
        this.showListener = showListener;
        this.analytics = analytics;
        this.impressionTracker = impressionTracker;
        this.lineItemId = lineItemId;
        this.adNetwork = adNetwork;
        this.adUnitId = adUnitId;
        this.gameId = gameId;
        this.impressionData = impressionData;
        this.generateImpressionIds = generateImpressionIds;
        this.sessionInfo = sessionInfo;
        this.requestId = requestId;
        this.usageType = usageType;
        this.installationId = installationId;
        this.activity = activity;
    }

    @Override
    public void onClicked()
    {
        // runOnUiThread runs the runnable at once when already on the UI thread. So the app
        // callback may come before or after the tracking report, depending on the calling thread.
        activity.runOnUiThread(new RewardedEventRunnable(this, 4));
        analytics.reportLineItemClicked(lineItemId, adNetwork, sessionInfo, gameId, adUnitId, requestId, usageType, installationId);
    }

    @Override
    public void onShown()
    {
        activity.runOnUiThread(new RewardedEventRunnable(this, 3));
        analytics.reportLineItemShown(lineItemId, adNetwork, sessionInfo, gameId, adUnitId, requestId, usageType, installationId);
    }

    @Override
    public void onClosed()
    {
        // The state is reset before the UI callback is posted, so the ad is already UNLOADED when
        // the app hears of the close.
        rewardedAd.adStateHolder.setState(AdState.UNLOADED);
        activity.runOnUiThread(new RewardedEventRunnable(this, 0));
        analytics.reportLineItemCompleted(lineItemId, adNetwork, sessionInfo, gameId, adUnitId, requestId, usageType, installationId);
    }

    @Override
    public void onUserRewarded(IMediationReward reward)
    {
        // The app gets the reward through RewardWrapper, while the report reads type and amount
        // from the raw reward.
        final RewardWrapper rewardWrapper = new RewardWrapper(reward);
        activity.runOnUiThread(new BackgroundTask(this, rewardWrapper));
        impressionTracker.reportUserRewarded(gameId, adUnitId, sessionInfo.getConfigurationResponseInstanceId(), adNetwork, reward.getType(), reward.getAmount());
    }

    @Override
    public void onImpression()
    {
        Activity runnableActivity = activity;
        Runnable runnable;
        // With impression ids on, the shared builder gets a fresh UUID and a millisecond epoch
        // timestamp before the runnable is posted, so the posted code sees them. Each impression
        // overwrites the previous values.
        if (generateImpressionIds)
        {
            impressionData.impressionId = UUID.randomUUID().toString();
            impressionData.timestamp = String.valueOf(new Date().getTime());
            runnable = new RewardedEventRunnable(this, 1);
        }
        else
        {
            runnable = new RewardedEventRunnable(this, 2);
        }
        runnableActivity.runOnUiThread(runnable);
        analytics.reportLineItemImpression(lineItemId, adNetwork, sessionInfo, gameId, adUnitId, requestId, usageType, installationId);
    }

    @Override
    public void onFailed(ShowError error, String message)
    {
        // Same reset as onClosed. The failure goes to AdEventTracker with the format fixed to
        // rewarded.
        rewardedAd.adStateHolder.setState(AdState.UNLOADED);
        activity.runOnUiThread(new EventRunnable(this, error, message));
        impressionTracker.reportAdUnitShowFailed(gameId, AdUnitFormat.AD_UNIT_FORMAT_REWARDED, adUnitId, sessionInfo.getConfigurationResponseInstanceId(), lineItemId, adNetwork, usageType, error);
    }
}

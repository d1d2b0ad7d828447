/*
 * Bridges an interstitial adapter's show callbacks to the app and to tracking. Each callback posts
 * a runnable to the activity's UI thread for the app's IInterstitialAdShowListener. It then
 * reports the line-item event with the request context captured at construction. Close and failure
 * set the ad's state to UNLOADED before anything else, so the ad no longer reads as loaded when
 * the app hears about it. Impressions can stamp a fresh id and time into the shared ImpressionData
 * builder before the publish runnable is queued.
 */
package app.mediation;

import android.app.Activity;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import app.analytics.ContextProto;
import diagnostics.AdEventTracker;
import diagnostics.AdRequestInfo;
import diagnostics.AdTrackingReporter;

import java.util.Date;
import java.util.UUID;

public class InterstitialShowListener implements IMediationInterstitialShowListener {
    public final IInterstitialAdShowListener showListener;
    public final InterstitialAd interstitialAd;
    public final AdTrackingReporter reporter;
    public final AdEventTracker eventReporter;
    public final String lineItemId;
    public final AdNetwork adNetwork;
    public final String adUnitId;
    public final String gameId;
    /**
     * Shared with the queued runnables: onImpression writes into it, and the runnable builds from
     * it later on the UI thread.
     */
    public final ImpressionData.Builder impressionData;
    /**
     * When false, impressions publish null instead of built data, and no id or timestamp is
     * written.
     */
    public final boolean generateImpressionId;
    public final AdRequestInfo requestInfo;
    public final String requestId;
    public final Enums.UsageType usageType;
    public final String installationId;
    public final Activity activity;

    public InterstitialShowListener(
            InterstitialAd interstitialAd,
            IInterstitialAdShowListener adShowListener,
            AdTrackingReporter reporter,
            AdEventTracker eventReporter,
            String lineItemId,
            AdNetwork adNetwork,
            String adUnitId,
            String gameId,
            ImpressionData.Builder impressionData,
            AdRequestInfo requestInfo,
            boolean generateImpressionId,
            String requestId,
            Enums.UsageType usageType,
            String installationId,
            Activity activity) {
        this.interstitialAd = interstitialAd;
        this.showListener = adShowListener;
        this.reporter = reporter;
        this.eventReporter = eventReporter;
        this.lineItemId = lineItemId;
        this.adNetwork = adNetwork;
        this.adUnitId = adUnitId;
        this.gameId = gameId;
        this.impressionData = impressionData;
        this.generateImpressionId = generateImpressionId;
        this.requestInfo = requestInfo;
        this.requestId = requestId;
        this.usageType = usageType;
        this.installationId = installationId;
        this.activity = activity;
    }

    @Override
    public void onShown() {
        activity.runOnUiThread(new InterstitialEventRunnable(this, 0));
        // runOnUiThread runs the callback at once when called on the UI thread and queues it
        // otherwise. So the tracking report may go out before the app's callback runs.
        reporter.reportLineItemShown(lineItemId, adNetwork, requestInfo, gameId, adUnitId, requestId, usageType, installationId);
    }

    @Override
    public void onClosed() {
        // Set before the app's callback is posted, so the state already reads UNLOADED when
        // onInterstitialClosed runs.
        interstitialAd.adStateHolder.setState(AdState.UNLOADED);
        activity.runOnUiThread(new InterstitialEventRunnable(this, 1));
        reporter.reportLineItemCompleted(lineItemId, adNetwork, requestInfo, gameId, adUnitId, requestId, usageType, installationId);
    }

    @Override
    public void onClicked() {
        activity.runOnUiThread(new InterstitialEventRunnable(this, 2));
        reporter.reportLineItemClicked(lineItemId, adNetwork, requestInfo, gameId, adUnitId, requestId, usageType, installationId);
    }

    @Override
    public void onFailed(ShowError error, String message) {
        // A failure also unloads first. It is reported through eventReporter rather than reporter,
        // with the configuration's instance id read from requestInfo instead of the requestId field.
        interstitialAd.adStateHolder.setState(AdState.UNLOADED);
        activity.runOnUiThread(new EventRunnable(this, error, message));
        eventReporter.reportAdUnitShowFailed(
                gameId,
                ContextProto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                adUnitId,
                requestInfo.getConfigurationResponseInstanceId(),
                lineItemId,
                adNetwork,
                usageType,
                error
        );
    }

    @Override
    public void onImpression() {
        Activity t;
        InterstitialEventRunnable r;
        if (generateImpressionId) {
            // A new random UUID for each impression, plus the wall-clock time as decimal epoch
            // milliseconds; 1234 ms gives "1234". A second impression overwrites both in the
            // shared builder, so a queued runnable that has not run yet publishes the later
            // values.
            impressionData.impressionId = UUID.randomUUID().toString();
            impressionData.timestamp = String.valueOf(new Date().getTime());
            t = activity;
            r = new InterstitialEventRunnable(this, 3);
        } else {
            t = activity;
            r = new InterstitialEventRunnable(this, 4);
        }
        t.runOnUiThread(r);

        // Tracking receives the adUnitId field, not the UUID written into the data.
        reporter.reportLineItemImpression(lineItemId, adNetwork, requestInfo, gameId, adUnitId, requestId, usageType, installationId);
    }
}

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

/**
 * Bridges adapter show callbacks for one interstitial. Each event is posted to the app listener on
 * the UI thread and reported to tracking on the calling thread.
 */
public class InterstitialShowListener implements IMediationInterstitialShowListener {
    public final IInterstitialAdShowListener showListener;
    public final InterstitialAd interstitialAd;
    public final AdTrackingReporter reporter;
    public final AdEventTracker eventReporter;
    public final String placementId;
    public final AdNetwork adNetwork;
    public final String impressionId;
    public final String adUnitId;
    public final ImpressionData.Builder impressionData;
    public final boolean generateImpressionId;
    public final AdRequestInfo adInstance;
    public final String auctionId;
    public final Enums.UsageType usageType;
    public final String requestId;
    public final Activity activity;

    public InterstitialShowListener(
            InterstitialAd interstitialAd,
            IInterstitialAdShowListener adShowListener,
            AdTrackingReporter reporter,
            AdEventTracker eventReporter,
            String placementId,
            AdNetwork adNetwork,
            String impressionId,
            String adUnitId,
            ImpressionData.Builder impressionData,
            AdRequestInfo adInstance,
            boolean generateImpressionId,
            String auctionId,
            Enums.UsageType usageType,
            String requestId,
            Activity activity) {
        this.interstitialAd = interstitialAd;
        this.showListener = adShowListener;
        this.reporter = reporter;
        this.eventReporter = eventReporter;
        this.placementId = placementId;
        this.adNetwork = adNetwork;
        this.impressionId = impressionId;
        this.adUnitId = adUnitId;
        this.impressionData = impressionData;
        this.generateImpressionId = generateImpressionId;
        this.adInstance = adInstance;
        this.auctionId = auctionId;
        this.usageType = usageType;
        this.requestId = requestId;
        this.activity = activity;
    }

    @Override
    public void onShown() {
        activity.runOnUiThread(new InterstitialEventRunnable(this, 0));
        reporter.reportLineItemShown(placementId, adNetwork, adInstance, adUnitId, impressionId, auctionId, usageType, requestId);
    }

    @Override
    public void onClosed() {
        // The ad is UNLOADED before onInterstitialClosed runs, so the app's close handler already
        // sees it unloaded.
        interstitialAd.adStateHolder.setState(AdState.UNLOADED);
        activity.runOnUiThread(new InterstitialEventRunnable(this, 1));
        reporter.reportLineItemCompleted(placementId, adNetwork, adInstance, adUnitId, impressionId, auctionId, usageType, requestId);
    }

    @Override
    public void onClicked() {
        activity.runOnUiThread(new InterstitialEventRunnable(this, 2));
        reporter.reportLineItemClicked(placementId, adNetwork, adInstance, adUnitId, impressionId, auctionId, usageType, requestId);
    }

    @Override
    public void onFailed(ShowError error, String message) {
        // A failure also unloads first. It is reported through eventReporter rather than reporter,
        // with the auction id read from adInstance instead of the auctionId field.
        interstitialAd.adStateHolder.setState(AdState.UNLOADED);
        activity.runOnUiThread(new EventRunnable(this, error, message));
        eventReporter.reportAdUnitShowFailed(
                adUnitId,
                ContextProto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                impressionId,
                adInstance.getConfigurationResponseInstanceId(),
                placementId,
                adNetwork,
                usageType,
                error
        );
    }

    @Override
    public void onImpression() {
        Activity t;
        InterstitialEventRunnable r;
        // When generateImpressionId is set, the data gets a fresh random UUID and the current
        // wall-clock milliseconds, and it is published with that data. Otherwise the impression is
        // published with null data.
        if (generateImpressionId) {
            impressionData.impressionId = UUID.randomUUID().toString();
            impressionData.timestamp = String.valueOf(new Date().getTime());
            t = activity;
            r = new InterstitialEventRunnable(this, 3);
        } else {
            t = activity;
            r = new InterstitialEventRunnable(this, 4);
        }
        t.runOnUiThread(r);

        // Tracking receives the impressionId field, not the UUID written into the data.
        reporter.reportLineItemImpression(placementId, adNetwork, adInstance, adUnitId, impressionId, auctionId, usageType, requestId);
    }
}

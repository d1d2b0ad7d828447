/*
 * Carries one interstitial event from InterstitialShowListener to the UI thread. The type code
 * picks which app-listener callback to call with the owner's InterstitialAd, or whether to publish
 * impression data for the owner's ad unit.
 */
package app.mediation;

import com.unity3d.mediation.ImpressionEventPublisher;

public final class InterstitialEventRunnable implements Runnable {
    public final int eventType;
    public final InterstitialShowListener owner;

    public InterstitialEventRunnable(InterstitialShowListener interstitialShowListener, int type) {
        this.eventType = type;
        this.owner = interstitialShowListener;
    }

    @Override
    public final void run() {
        // Codes: 0 shown, 1 closed, 2 clicked, 3 publish built impression data, anything else
        // publish null. InterstitialShowListener passes 3 or 4 from onImpression, depending on
        // generateImpressionId.
        switch (this.eventType) {
            case 0:
                InterstitialShowListener interstitialShowListener = this.owner;
                interstitialShowListener.showListener.onInterstitialShowed(interstitialShowListener.interstitialAd);
                return;
            case 1:
                InterstitialShowListener interstitialShowListener2 = this.owner;
                interstitialShowListener2.showListener.onInterstitialClosed(interstitialShowListener2.interstitialAd);
                return;
            case 2:
                InterstitialShowListener interstitialShowListener3 = this.owner;
                interstitialShowListener3.showListener.onInterstitialClicked(interstitialShowListener3.interstitialAd);
                return;
            case 3:
                InterstitialShowListener interstitialShowListener4 = this.owner;
                // The data is read when this runs, after onImpression has already set impressionId
                // and timestamp.
                ImpressionEventPublisher.publish(interstitialShowListener4.adUnitId, interstitialShowListener4.impressionData.build());
                return;
            default:
                // Reached when no impression id was generated, so subscribers get the ad unit id
                // with no data.
                ImpressionEventPublisher.publish(this.owner.adUnitId, null);
                return;
        }
    }
}

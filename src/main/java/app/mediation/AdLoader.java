package app.mediation;

import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

import diagnostics.AdRequestInfo;
import waterfall.Waterfall;

/**
 * Loads mediation ads.
 */
public interface AdLoader {
    /**
     * Load ad content using a waterfall
     *
     * @param waterfall      the waterfall of line items to load from
     * @param adRequestKey   the key of the ad request
     * @param adUnit         base information for the ad
     * @param adRequestInfo  information about the ad request
     * @param requestId      id of the load request
     * @param startTime      elapsedRealtime when the load was requested
     */
    <L extends IMediationAdLoadListener, S extends IMediationAdShowListener,
            A extends IMediationAd<L, S>>
    void loadAd(Waterfall waterfall, AdRequestKey adRequestKey, AdHolder<L, S, A> adUnit,
                AdRequestInfo adRequestInfo, String requestId, long startTime);
}

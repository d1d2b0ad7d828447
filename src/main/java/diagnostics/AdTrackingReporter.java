/*
 * Declares one reporting call per tracked step. The parameters widen with the step's scope.
 * Initialization calls carry only the app and installation ids. Ad unit calls add the ad unit and
 * load call ids. Waterfall calls add an AdRequestInfo, such as a ResponseInfo read from the
 * configuration response. Line item calls add the line item id, its AdNetwork and an
 * Enums.UsageType.
 */
package diagnostics;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Reports the steps of initialization, ad unit loads, waterfalls and line items as tracking events.
 */
public interface AdTrackingReporter {

    /**
     * The called, succeeded and failed reports take the same pair of ids, so an outcome can be
     * matched to its call by appId and installationId.
     */
    void reportInitializeCalled(String appId, String installationId);

    void reportInitializeSucceeded(String appId, String installationId);

    void reportInitializeFailed(String appId, String installationId);

    /**
     * The config request reports take the same four ids as the load and show reports.
     */
    void reportAdUnitConfigRequested(String appId, String adUnitId, String loadCallId, String installationId);

    void reportAdUnitConfigRequestSucceeded(String appId, String adUnitId, String loadCallId, String installationId);

    void reportAdUnitConfigRequestFailed(String appId, String adUnitId, String loadCallId, String installationId);

    void reportAdUnitLoadCalled(String appId, String adUnitId, String loadCallId, String installationId);

    void reportAdUnitShowCalled(String appId, String adUnitId, String loadCallId, String installationId);

    /**
     * The request facts arrive as one AdRequestInfo rather than as separate fields; ResponseInfo
     * reads them straight from a configuration response.
     */
    void reportWaterfallAdRequested(AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, String installationId);

    void reportWaterfallRequestFailed(AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, String installationId);

    /**
     * Every line item report takes the same eight arguments in the same order; only the step named
     * by the method differs.
     */
    void reportLineItemAdRequested(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId);

    void reportLineItemRequestFailed(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId);

    void reportLineItemReceived(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId);

    void reportLineItemShown(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId);

    void reportLineItemImpression(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId);

    void reportLineItemCompleted(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId);

    void reportLineItemClicked(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId);
}

package diagnostics;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Reports the steps of initialization, ad unit loads, waterfalls and line items as tracking events.
 */
public interface AdTrackingReporter {

    void reportInitializeCalled(String appId, String instId);

    void reportInitializeSucceeded(String appId, String instId);

    void reportInitializeFailed(String appId, String instId);

    void reportAdUnitConfigRequested(String appId, String adUnitId, String loadCallId, String instId);

    void reportAdUnitConfigRequestSucceeded(String appId, String adUnitId, String loadCallId, String instId);

    void reportAdUnitConfigRequestFailed(String appId, String adUnitId, String loadCallId, String instId);

    void reportAdUnitLoadCalled(String appId, String adUnitId, String loadCallId, String instId);

    void reportAdUnitShowCalled(String appId, String adUnitId, String loadCallId, String instId);

    void reportWaterfallAdRequested(AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, String instId);

    void reportWaterfallRequestFailed(AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, String instId);

    void reportLineItemAdRequested(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String instId);

    void reportLineItemRequestFailed(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String instId);

    void reportLineItemReceived(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String instId);

    void reportLineItemShown(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String instId);

    void reportLineItemImpression(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String instId);

    void reportLineItemCompleted(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String instId);

    void reportLineItemClicked(String lineItemId, AdNetwork adNetwork, AdRequestInfo adRequestInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String instId);
}

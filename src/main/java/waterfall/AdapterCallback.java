/*
 * AdapterLoadTask calls onFailure once per failed line item in waterfall order, then exactly one
 * of onSuccess or onWaterfallFailed. All of these calls come from the thread running the load.
 */
package waterfall;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Told of each line item that failed to load and of the one that loaded, or, when none loaded,
 * that the waterfall failed.
 */
public interface AdapterCallback<A> {
    void onSuccess(A ad, String lineItemId, AdNetwork adNetwork, AdapterResult result, Enums.UsageType usageType);

    void onFailure(String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType);

    void onWaterfallFailed(String message);
}

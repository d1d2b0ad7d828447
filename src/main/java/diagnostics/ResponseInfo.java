/*
 * Adapts a configuration response to AdRequestInfo. Each getter reads its field straight from the
 * wrapped message on every call, with no copies or defaults of its own.
 */
package diagnostics;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/**
 * An ad request's facts as its configuration response gives them.
 */
public class ResponseInfo implements AdRequestInfo {
    public final Sdk.ConfigurationResponse response;

    public ResponseInfo(Sdk.ConfigurationResponse response) {
        this.response = response;
    }

    @Override
    public String getConfigurationResponseInstanceId() {
        return response.getInstanceId();
    }

    @Override
    public String getWaterfallId() {
        // Chains two nested getters to reach the waterfall id, with no check at either step.
        return response.getAdUnit().getWaterfall().getWaterfallId();
    }

    @Override
    public String getConfigVersion() {
        return response.getConfigVersion();
    }

    @Override
    public String getAbVariantId() {
        return response.getAbVariantId();
    }
}

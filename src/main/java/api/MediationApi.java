/*
 * Declares the service's two calls, one for initialization and one for each ad unit's
 * configuration; both carry the consent map and the installation id.
 */
package api;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * The mediation (instantiation) service: the answer to initialization and an ad unit's
 * configuration. Both throw IOException when the service cannot be reached or answers with an
 * error or an unreadable message.
 */
public interface MediationApi {

    Sdk.InitializationResponse initialize(String gameId, String installationId,
            Map<DataPrivacyLaw, ConsentStatus> privacyConsents) throws IOException;

    /**
     * adSignals carries one signal for each header bidder ready to bid, and scrubPii travels with
     * the request unchanged.
     */
    Sdk.ConfigurationResponse fetchAdUnitConfiguration(String gameId, String adUnitId, String packageName,
            ArrayList<AdSignal> adSignals, Map<DataPrivacyLaw, ConsentStatus> privacyConsents, boolean scrubPii,
            String installationId) throws IOException;
}

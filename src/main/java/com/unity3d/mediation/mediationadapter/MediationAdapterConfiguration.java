/*
 * Keeps the two maps given at construction without copying them; getAdapterParameter looks a name
 * up in the adapter map, and getPrivacyLawParameters returns the privacy map itself.
 */
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;

import java.util.Map;

/**
 * What an adapter is started or loads with: the server's parameters for the network and the user's
 * consents.
 */
public class MediationAdapterConfiguration {
    public final Map<String, String> adapterParameters;
    public final Map<DataPrivacyLaw, ConsentStatus> privacyLawParameters;

    public MediationAdapterConfiguration(Map<String, String> adapterParameters, Map<DataPrivacyLaw, ConsentStatus> privacyLawParameters) {
        this.adapterParameters = adapterParameters;
        this.privacyLawParameters = privacyLawParameters;
    }

    /**
     * Null when the server sent no such parameter.
     */
    public String getAdapterParameter(String name) {
        // adapterParameters must not be null; whether a null name is allowed depends on the map
        // passed in.
        return adapterParameters.get(name);
    }

    public Map<DataPrivacyLaw, ConsentStatus> getPrivacyLawParameters() {
        return privacyLawParameters;
    }
}

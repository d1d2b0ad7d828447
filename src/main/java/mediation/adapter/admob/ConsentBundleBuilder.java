/*
 * Turns a mediation adapter configuration into the ad unit id and an extras Bundle for ad
 * requests, translating CCPA and GDPR consent statuses into the keys "rdp" and "npa".
 */
package mediation.adapter.admob;

import android.os.Bundle;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.util.Map;

public class ConsentBundleBuilder {

    // taken from the "adUnitId" adapter parameter, empty when missing
    public final String adUnitId;
    /**
     * Can be empty: "rdp" is set only for a CCPA status of GIVEN or DENIED, and "npa" only for a
     * GDPR status of DENIED.
     */
    public final Bundle extras;

    public ConsentBundleBuilder(MediationAdapterConfiguration configuration) {
        String unityAdUnitId = configuration.getAdapterParameter("adUnitId");
        adUnitId = unityAdUnitId != null ? unityAdUnitId : "";

        Bundle bundle = new Bundle();
        Integer ccpaValue = null;
        String gdprValue = null;

        Map<DataPrivacyLaw, ConsentStatus> privacyLaws = configuration.getPrivacyLawParameters();

        ConsentStatus ccpaStatus = privacyLaws.get(DataPrivacyLaw.CCPA);
        if (ccpaStatus != null) {
            // GIVEN maps to 0 and DENIED to 1 through ConsentValues. Any other status leaves
            // ccpaValue null, so no "rdp" key is added.
            switch (ccpaStatus) {
                case GIVEN:
                    ccpaValue = ConsentValues.CONSENT_GIVEN;
                    break;
                case DENIED:
                    ccpaValue = ConsentValues.CONSENT_DENIED;
                    break;
            }
        }

        ConsentStatus gdprStatus = privacyLaws.get(DataPrivacyLaw.GDPR);
        if (gdprStatus != null) {
            switch (gdprStatus) {
                // DENIED is the only case handled, so a GDPR status of GIVEN adds no "npa" key.
                case DENIED:
                    gdprValue = "1";
                    break;
            }
        }

        if (ccpaValue != null) {
            bundle.putInt("rdp", ccpaValue);
        }
        if (gdprValue != null) {
            bundle.putString("npa", gdprValue);
        }
        extras = bundle;
    }
}

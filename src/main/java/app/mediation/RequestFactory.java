/*
 * Turns the caller's ids, consents and signals, plus the SDK version and device details from
 * sdkInfo, into protobuf request messages for initialization and for one ad unit's configuration.
 * Both methods follow one pattern. Required fields go straight into the builder, and the
 * installation id goes in only when present. Each consent entry is then copied as a pair of enum
 * constant names.
 */
package app.mediation;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.List;
import java.util.Map;

import api.AdSignal;
import sdk.DeviceDetails;
import sdk.SdkInfo;

/**
 * Builds the mediation service's requests from the SDK's and the device's details; kind 0 is the
 * factory the SDK makes.
 */
public class RequestFactory {
    public final int kind;

    public RequestFactory(int kind) {
        this.kind = kind;
    }

    public Sdk.InitializationRequest initializationRequest(String gameId, String installationId,
            Map<DataPrivacyLaw, ConsentStatus> privacyConsents, String sessionId, SdkInfo sdkInfo) {
        DeviceDetails device = sdkInfo.getDeviceDetails();
        Sdk.InitializationRequest.Builder request = Sdk.InitializationRequest.newBuilder()
                .setGameId(gameId)
                .setSessionId(sessionId)
                .setSdkVersion(sdkInfo.getSdkVersion())
                .setOsVersion(String.valueOf(device.osVersion))
                .setDeviceModel(String.valueOf(device.model));
        // Protobuf setters throw on null, so the installation id is set only when one is known;
        // otherwise the field keeps its default.
        if (installationId != null) {
            request.setInstallationId(installationId);
        }
        // Each consent is stored under its law's constant name with its status's constant name as
        // the value, so renaming either enum's constants changes what is sent.
        for (Map.Entry<DataPrivacyLaw, ConsentStatus> consent : privacyConsents.entrySet()) {
            request.putPrivacyConsents(consent.getKey().name(), consent.getValue().name());
        }
        return request.build();
    }

    /**
     * With scrubPii the device's model and OS version are left out.
     */
    public Sdk.ConfigurationRequest configurationRequest(String gameId, String adUnitId, String packageName,
            List<AdSignal> adSignals, Map<DataPrivacyLaw, ConsentStatus> privacyConsents, boolean scrubPii,
            String installationId, String sessionId, SdkInfo sdkInfo) {
        Sdk.ConfigurationRequest.Builder request = Sdk.ConfigurationRequest.newBuilder()
                .setGameId(gameId)
                .setAdUnitId(adUnitId)
                .setBundleId(packageName)
                .setSessionId(sessionId)
                .setSdkVersion(sdkInfo.getSdkVersion())
                .setScrubPii(scrubPii);
        // Same rule as in initializationRequest: a null id leaves the field unset.
        if (installationId != null) {
            request.setInstallationId(installationId);
        }
        // The device details are fetched only on this branch, so a scrubbed request never reads
        // the device at all.
        if (!scrubPii) {
            DeviceDetails device = sdkInfo.getDeviceDetails();
            request.setOsVersion(String.valueOf(device.osVersion)).setDeviceModel(String.valueOf(device.model));
        }
        for (Map.Entry<DataPrivacyLaw, ConsentStatus> consent : privacyConsents.entrySet()) {
            request.putPrivacyConsents(consent.getKey().name(), consent.getValue().name());
        }
        // Signals are appended in the list's order, one repeated entry per signal; an empty list
        // sends none.
        for (AdSignal signal : adSignals) {
            request.addAdSignals(Sdk.ConfigurationRequest.AdSignal.newBuilder()
                    .setAdNetwork(signal.adNetwork).setToken(signal.token));
        }
        return request.build();
    }
}

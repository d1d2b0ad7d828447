/*
 * Fetches an ad unit's configuration from the mediation API and checks that it matches the
 * requesting ad unit before returning it. getAdUnitConfiguration calls fetchConfiguration, which
 * reports the request, sends the consents and the persisted scrub flag, and turns I/O failures
 * into MediationException. The outer method then checks that the ad unit is present and has the
 * right format, and converts every failure into a LoadErrorException. The tracking reporter is
 * optional and is skipped when null.
 */
package app.mediation;

import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;

import api.AdSignal;
import api.MediationApi;
import diagnostics.AdTrackingReporter;

import java.io.IOException;
import java.util.ArrayList;

public class ConfigurationFetcher implements ConfigurationProvider {
    public final AdTrackingReporter trackingReporter;
    public final MediationApi api;

    public ConfigurationFetcher(MediationApi api, AdTrackingReporter trackingReporter) {
        this.api = api;
        this.trackingReporter = trackingReporter;
    }

    @Override
    public Sdk.ConfigurationResponse getAdUnitConfiguration(AdHolder adUnit,
            final String requestId, final ArrayList<AdSignal> adSignals,
            final String installationId) throws LoadErrorException {
        try {
            final Sdk.ConfigurationResponse configuration = fetchConfiguration(adUnit, adSignals, requestId,
                installationId);
            Logger.finer(configuration.toString());
            final Sdk.ConfigurationResponse.AdUnit responseAdUnit = configuration.getAdUnit();

            // A missing ad unit and a format mismatch both throw MediationException, which the
            // catch below maps to NETWORK_ERROR, the same code as a connection failure.
            if (responseAdUnit == null) {
                throw new MediationException("Requested Ad Unit was not found.");
            }

            final Enums.AdUnitFormat configurationAdUnitFormat = responseAdUnit.getAdUnitFormat();
            // The local format is mapped by ordinal: 1 to rewarded, 2 to interstitial, 3 to
            // banner, and any other ordinal to UNRECOGNIZED. For example, a banner ad unit with
            // ordinal 3 passes only if the server reports BANNER.
            final int formatOrdinal = adUnit.getAdFormat().ordinal();
            final Enums.AdUnitFormat adUnitFormat;
            if (formatOrdinal == 1) {
                adUnitFormat = Enums.AdUnitFormat.REWARDED;
            } else if (formatOrdinal == 2) {
                adUnitFormat = Enums.AdUnitFormat.INTERSTITIAL;
            } else if (formatOrdinal == 3) {
                adUnitFormat = Enums.AdUnitFormat.BANNER;
            } else {
                adUnitFormat = Enums.AdUnitFormat.UNRECOGNIZED;
            }
            if (!configurationAdUnitFormat.equals(adUnitFormat)) {
                throw new MediationException("Requested Ad Unit has incorrect format.");
            }
            // Success is reported only after both checks pass. A wrong-format response is
            // therefore reported as requested but never as succeeded or failed.
            if (trackingReporter != null) {
                trackingReporter.reportAdUnitConfigRequestSucceeded(adUnit.platformInfo.getGameId(), adUnit.getAdUnitId(),
                    requestId, installationId);
            }

            return configuration;
        } catch (MediationException e) {
            throw new LoadErrorException(
                "Exception raised while retrieving the Ad Unit Configuration: " + e,
                LoadError.NETWORK_ERROR);
        } catch (Exception e){
            throw new LoadErrorException(
                "Unknown error occurred while making load request in ad unit: " + e,
                LoadError.UNKNOWN);
        }
    }

    public final Sdk.ConfigurationResponse fetchConfiguration(AdHolder adUnit,
            ArrayList<AdSignal> adSignals,
            String requestId, String installationId) throws MediationException {
        try {
            if (trackingReporter != null) {
                trackingReporter.reportAdUnitConfigRequested(adUnit.platformInfo.getGameId(), adUnit.getAdUnitId(),
                    requestId, installationId);
            }
            // scrub_pii is read from the preferences that the initialization task writes. It is
            // false if initialization never stored it.
            return api.fetchAdUnitConfiguration(adUnit.platformInfo.getGameId(), adUnit.getAdUnitId(),
                    adUnit.packageName, adSignals, DataPrivacy.getConsents(adUnit.activity),
                    adUnit.activity.getSharedPreferences("unity_mediation_data+privacy", 0).getBoolean("scrub_pii", false),
                    installationId);
        } catch (IOException e) {
            // Only I/O errors are reported as failed requests. The cause stays attached to the
            // wrapped exception.
            if (trackingReporter != null) {
                trackingReporter.reportAdUnitConfigRequestFailed(adUnit.platformInfo.getGameId(), adUnit.getAdUnitId(),
                    requestId, installationId);
            }
            throw new MediationException(
                    "Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(), e);
        }
    }
}

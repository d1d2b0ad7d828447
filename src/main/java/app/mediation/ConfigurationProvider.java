/*
 * Fetches one ad unit's configuration for each load. requestId ties the answer to that load, and
 * failures reach the caller as LoadErrorException.
 */
package app.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.ArrayList;

import api.AdSignal;

/**
 * Gives an ad unit's configuration for one load request.
 */
public interface ConfigurationProvider {
    Sdk.ConfigurationResponse getAdUnitConfiguration(AdHolder adUnit, String requestId,
            ArrayList<AdSignal> adSignals, String installationId) throws LoadErrorException;
}

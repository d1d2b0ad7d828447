/*
 * Lets initialization register header bidders by name and lets an ad unit's load collect their
 * signals; failures surface as LoadErrorException.
 */
package app.mediation;

import com.unity3d.mediation.errors.LoadError;

import java.util.ArrayList;

import api.AdSignal;

/**
 * Holds the header-bidding adapters by network name, and gives an ad unit's request their
 * signals.
 */
public interface AdapterRegistry {
    void register(String networkName, AdapterInfo adapter);

    /**
     * The signal of each registered header bidder ready to bid for adUnitId.
     */
    ArrayList<AdSignal> getNetworkConfigs(String gameId, String adUnitId) throws LoadErrorException;
}

/*
 * Immutable pair of network and token, one for each header bidder in a configuration request.
 */
package api;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

/**
 * A header bidder's signal in an ad unit's configuration request: its network, ready to bid, and
 * the token it bids with (empty when it gives none).
 */
public class AdSignal {
    public final Enums.AdNetworkName adNetwork;
    public final String token;

    public AdSignal(Enums.AdNetworkName adNetwork, String token) {
        this.adNetwork = adNetwork;
        this.token = token;
    }
}

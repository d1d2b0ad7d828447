/*
 * Lets the registry ask an adapter which network it serves.
 */
package app.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

/**
 * An adapter made for one of the networks the initialization answer lists.
 */
public interface AdapterInfo {
    Enums.AdNetworkName getNetworkName();
}

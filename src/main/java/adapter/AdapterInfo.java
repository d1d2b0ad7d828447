/*
 * Immutable record of one network with its adapter and SDK version strings, all public, final and
 * fixed at construction.
 */
package adapter;

import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * The adapter of one ad network: its own version and that of the network's SDK it wraps.
 */
public class AdapterInfo {

    public final AdNetwork adNetwork;
    public final String adapterVersion;
    public final String sdkVersion;

    public AdapterInfo(AdNetwork adNetwork, String adapterVersion, String sdkVersion) {
        this.adNetwork = adNetwork;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
    }
}

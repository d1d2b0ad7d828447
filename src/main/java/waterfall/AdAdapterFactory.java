package waterfall;

import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Makes, for one ad format, the action that loads an ad from a network.
 */
public interface AdAdapterFactory<A> {
    /**
     * Throws IllegalArgumentException for a network with no adapter of this format.
     */
    AdLoadAction<A> create(AdNetwork adNetwork) throws IllegalArgumentException;
}

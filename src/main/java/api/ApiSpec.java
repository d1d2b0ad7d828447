/*
 * Holds the factory type a service API uses to construct its clients.
 */
package api;

import android.content.Context;

import config.ClientConfig;

/**
 * Describes a service API; its factory builds the API's clients.
 */
public final class ApiSpec {

    /** Builds a client of type C from the client settings and the API's options O. */
    public abstract static class ClientFactory<C, O> {
        /**
         * The listener passed here is the one the built client tells about connection changes.
         */
        public abstract C build(Context context, ClientConfig config, O options, ApiClient.ConnectionListener listener);
    }
}

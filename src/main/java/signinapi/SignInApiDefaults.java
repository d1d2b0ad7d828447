/*
 * Holds the factory the API layer uses to build sign-in clients; each build call ignores the
 * options and passes context, config and listener straight to a new SignInServiceClient.
 */
package signinapi;

import android.content.Context;

import api.ApiClient;
import api.ApiSpec;
import config.ClientConfig;
import signin.SignInServiceClient;

/**
 * The sign-in API's defaults: its factory builds clients of the sign-in service.
 */
public final class SignInApiDefaults {

    public static final ApiSpec.ClientFactory<SignInServiceClient, SignInApiOptions> CLIENT_FACTORY =
            new ApiSpec.ClientFactory<SignInServiceClient, SignInApiOptions>() {
                @Override
                public SignInServiceClient build(Context context, ClientConfig config, SignInApiOptions options,
                        ApiClient.ConnectionListener listener) {
                    return new SignInServiceClient(context, config, listener);
                }
            };
}

/*
 * An immutable request: versionCode marks the payload format and request names the account the
 * service should resolve.
 */
package signin;

import config.AccountResolution;

/**
 * What a sign-in request sends to the service: its format version and the account to resolve.
 */
public final class SignInPayload {
    public final int versionCode;
    public final AccountResolution request;

    public SignInPayload(int versionCode, AccountResolution request) {
        this.versionCode = versionCode;
        this.request = request;
    }
}

/*
 * An immutable answer; resolveResponse is meaningful only when status reports success, so callers
 * should check status first.
 */
package signin;

import com.google.android.gms.common.internal.j_2;

import connection.ConnectionStatus;

/**
 * The sign-in service's answer: the status of the call and, when it succeeded, the response of
 * resolving the account.
 */
public final class SignInResult {
    public final int versionCode;
    public final ConnectionStatus status;
    public final j_2 resolveResponse;

    public SignInResult(int versionCode, ConnectionStatus status, j_2 resolveResponse) {
        this.versionCode = versionCode;
        this.status = status;
        this.resolveResponse = resolveResponse;
    }
}

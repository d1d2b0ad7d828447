/*
 * Holds one client's sign-in results. ready, the account accessor and the requested scopes are
 * public, non-final fields that are set from outside, while a failure is handled here in a fixed
 * order.
 */
package app.signin.tasks;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.e_2;

import java.util.Set;

import api.ApiClient;
import connection.ConnectionStatus;

/**
 * The connection of one API client: it takes the signed-in account's accessor and scopes, and a
 * failure disconnects the client and goes to the failure listener.
 */
public class ClientConnection implements SignInResultHandler {
    public final b_2 client;
    private final ApiClient.FailureListener failureListener;
    public boolean ready;
    public e_2 accountAccessor;
    public Set<Scope> requestedScopes;

    public ClientConnection(b_2 client, ApiClient.FailureListener failureListener) {
        this.client = client;
        this.failureListener = failureListener;
    }

    /**
     * disconnect is called on the client before the listener is told of the status.
     */
    @Override
    public void handleFailure(ConnectionStatus status) {
        this.client.disconnect();
        this.failureListener.onConnectionFailed(status);
    }
}

/*
 * The client of the sign-in service: it keeps the context, client config and session id, and once
 * connect gives it the service's binder it lets the base class take that binder first and then
 * tells the listener it is connected; it finds the service interface by DESCRIPTOR.
 */
package signin;

import android.content.Context;
import android.os.IBinder;

import api.ApiClient;
import config.ClientConfig;
import signinapi.SignInApiClient;

/**
 * The client of the sign-in service; once the service's binder arrives its listener hears that
 * it is connected.
 */
public class SignInServiceClient extends com.google.android.gms.common.internal.b_2 implements SignInApiClient {
    public final ClientConfig config;
    public final Integer sessionId;
    private final Context context;
    private final ApiClient.ConnectionListener listener;

    public SignInServiceClient(Context context, ClientConfig config, ApiClient.ConnectionListener listener) {
        this.context = context;
        this.config = config;
        // The session id is copied from config when the client is built, so later changes to
        // config do not reach it.
        this.sessionId = config.sessionId;
        this.listener = listener;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public void connect(IBinder binder) {
        // The base class handles the binder before the listener hears of it, so listener code can
        // already use the connection; onConnected always gets null.
        super.connect(binder);
        this.listener.onConnected(null);
    }

    @Override
    protected Object createServiceInterface(IBinder binder) {
        // queryLocalInterface returns the interface only when the service object lives in this
        // process; for a remote binder it returns null.
        return binder.queryLocalInterface(SignInServiceInterface.DESCRIPTOR);
    }
}

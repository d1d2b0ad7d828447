// Stands in for the services library's base client of a bound service: once connected it holds the
// service's binder and hands out the service interface that the subclass makes from it.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public abstract class b_2 {
    private IBinder binder;

    /** Connects the client to the service behind binder. */
    public void connect(IBinder binder) {
        this.binder = binder;
    }

    /** Makes the service interface from the connected service's binder. */
    protected abstract Object createServiceInterface(IBinder binder);

    public Object getService() {
        if (this.binder == null) {
            throw new IllegalStateException("Not connected");
        }
        return createServiceInterface(this.binder);
    }

    /** The account accessor and scopes of the last getRemoteService call. */
    public e_2 remoteAccessor;
    public java.util.Set<com.google.android.gms.common.api.Scope> remoteScopes;

    public void disconnect() {
        this.binder = null;
    }

    public boolean isConnected() {
        return this.binder != null;
    }

    /** Asks the service for its remote side on behalf of the account that accessor gives. */
    public void getRemoteService(e_2 accessor, java.util.Set<com.google.android.gms.common.api.Scope> scopes) {
        this.remoteAccessor = accessor;
        this.remoteScopes = scopes;
    }
}

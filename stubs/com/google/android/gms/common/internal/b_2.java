// Stands in for Play services' base client of a bound service: once connected it holds the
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
}

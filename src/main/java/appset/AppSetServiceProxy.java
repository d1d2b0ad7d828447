/*
 * Holds the remote binder and the interface token that requests start with.
 */
package appset;

import android.os.IBinder;

/**
 * Caller's side of the app set id service: the service's binder and the interface token that each
 * request to it starts with.
 */
public class AppSetServiceProxy {
    public static final String DESCRIPTOR = "appset.IAppSetService";

    public final IBinder remote;
    public final String descriptor;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
        // Always DESCRIPTOR, whatever binder is passed.
        this.descriptor = DESCRIPTOR;
    }
}

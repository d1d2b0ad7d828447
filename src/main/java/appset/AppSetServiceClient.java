/*
 * Turns the connected service's binder into a new AppSetServiceProxy each time it is asked.
 */
package appset;

import android.os.IBinder;

/**
 * Connection to the app set id service; its service interface is an AppSetServiceProxy.
 */
public class AppSetServiceClient extends com.google.android.gms.common.internal.b_2 {

    @Override
    protected Object createServiceInterface(IBinder binder) {
        return new AppSetServiceProxy(binder);
    }
}

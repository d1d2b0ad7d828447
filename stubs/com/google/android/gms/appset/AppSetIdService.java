// Stands in for the app set id service of the services library, reached over a binder: request 1 carries
// the request parcel and a callback binder, and the service answers through the callback with the
// calling app's id (made once per calling uid, then kept) and the app scope.
package com.google.android.gms.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppSetIdService extends Binder {
    public static final String DESCRIPTOR = "appset.IAppSetService";
    public static final String CALLBACK_DESCRIPTOR = "appset.IAppSetIdCallback";
    /** Scope of an id shared by one app's installs only. */
    public static final int SCOPE_APP = 1;

    private final Map<Integer, String> ids = new ConcurrentHashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (data.readInt() != 0) {
            // the request's version and package; the caller is known by its uid
            data.readString();
            data.readString();
        }
        IBinder callback = data.readStrongBinder();
        String id = this.ids.computeIfAbsent(Binder.getCallingUid(), uid -> UUID.randomUUID().toString());
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACK_DESCRIPTOR);
            answer.writeString(id);
            answer.writeInt(SCOPE_APP);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        reply.writeNoException();
        return true;
    }
}

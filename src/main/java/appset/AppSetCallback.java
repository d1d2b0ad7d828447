/*
 * Receives the app set id service's answer over Binder and completes the request's task with the
 * id and scope.
 */
package appset;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder the app set id service answers through: answer 1 carries the id and its scope, and
 * completes the task of the request.
 */
public class AppSetCallback extends Binder {
    public static final String DESCRIPTOR = "appset.IAppSetIdCallback";

    private final TaskCompletionSource<AppSetIdInfo> source;

    public AppSetCallback(TaskCompletionSource<AppSetIdInfo> source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes get Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException unless the parcel carries this descriptor's interface token.
        data.enforceInterface(DESCRIPTOR);
        // Reads the string, then the int, which must match the order the service wrote them.
        String id = data.readString();
        // setResult throws if the task is already complete, so only the first answer is accepted.
        this.source.setResult(new AppSetIdInfo(id, data.readInt()));
        return true;
    }
}

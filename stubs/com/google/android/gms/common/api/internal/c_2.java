// Stands in for the services library's remote call: a(client, taskCompletionSource) runs one call on a
// connected service client and completes the task with its answer.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface c_2 {
    void a(Object client, Object taskCompletionSource) throws RemoteException;
}

// Stands in for the ads SDK's remote mediation listener (a binder proxy): it keeps the error codes
// it is sent and throws RemoteException once its binder has died.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class ka {
    public final List<Integer> errorCodes = new ArrayList<>();
    public boolean binderDied;

    public void k(int errorCode) throws RemoteException {
        if (this.binderDied) {
            throw new RemoteException("binder died");
        }
        this.errorCodes.add(errorCode);
    }
}

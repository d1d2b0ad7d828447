// Stands in for the ads SDK's remote mediation listener (a binder proxy): it keeps the error codes
// it is sent and throws RemoteException once its binder has died.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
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

    /** Error bundles it is sent. */
    public final List<Bundle> errors = new ArrayList<>();
    /** Error messages it is sent, each after its code. */
    public final List<String> errorMessages = new ArrayList<>();
    public int loadedCount;

    public void M1(Bundle error) throws RemoteException {
        checkAlive();
        this.errors.add(error);
    }

    public void Q2(int errorCode, String message) throws RemoteException {
        checkAlive();
        this.errorMessages.add(errorCode + ": " + message);
    }

    public void zzj() throws RemoteException {
        checkAlive();
        this.loadedCount++;
    }

    private void checkAlive() throws RemoteException {
        if (this.binderDied) {
            throw new RemoteException("binder died");
        }
    }
}

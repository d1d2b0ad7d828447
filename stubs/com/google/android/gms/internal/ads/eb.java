// Stands in for the ads SDK's remote native ad load listener (a binder proxy): it keeps what it is
// sent and throws RemoteException once its binder has died.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import task.NativeAdMapperWrapper;

public class eb {
    public final List<Object> received = new ArrayList<>();
    public boolean binderDied;

    /** Failure with a message. */
    public void a(String error) throws RemoteException {
        receive(error);
    }

    /** Failure with an error bundle. */
    public void b(Bundle error) throws RemoteException {
        receive(error);
    }

    /** The loaded ad's mapper. */
    public void M0(NativeAdMapperWrapper mapper) throws RemoteException {
        receive(mapper);
    }

    private void receive(Object value) throws RemoteException {
        if (this.binderDied) {
            throw new RemoteException("binder died");
        }
        this.received.add(value);
    }
}

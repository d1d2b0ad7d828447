// Stands in for the ads SDK's remote ad view interface: X1 hands it the wrapped view to show in.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import wrapper.WrappedObject;

public interface n9 {
    void X1(WrappedObject view) throws RemoteException;
}

// Stands in for the ads SDK's mediation adapter wrapper: a is the remote adapter, absent when the
// adapter class could not be made.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

import wrapper.WrappedObject;

public class th {
    /** The remote adapter. */
    public interface Adapter {
        boolean zzx() throws RemoteException;

        void f0(WrappedObject context, gg listener, List<String> adUnitIds) throws RemoteException;
    }

    public Adapter a;

    /** Whether the adapter is missing. */
    public boolean a() {
        return this.a == null;
    }
}

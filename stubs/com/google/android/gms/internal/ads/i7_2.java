// Stands in for the ads SDK's remote native image: zzg wraps its drawable, and throws
// RemoteException once its binder has died.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import wrapper.ObjectHolder;
import wrapper.WrappedObject;

public class i7_2 {
    public Drawable a;
    public boolean binderDied;

    public WrappedObject zzg() throws RemoteException {
        if (this.binderDied) {
            throw new RemoteException("binder died");
        }
        return this.a == null ? null : new ObjectHolder<>(this.a);
    }
}

// Stands in for the remote measurement service's interface.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import analytics.AppDescriptor;

public interface d_2 {
    /** Sets the screen the app shows. */
    void D0(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    /** Sets the app's default event parameters. */
    void setDefaultEventParameters(Bundle params, AppDescriptor app) throws RemoteException;
}

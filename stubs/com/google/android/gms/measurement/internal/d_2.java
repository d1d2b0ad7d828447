// Stands in for the remote measurement service's interface.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import analytics.AppDescriptor;
import measurement.AppMetadata;

public interface d_2 {
    /** Sets the screen the app shows. */
    void D0(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    /** Sets the app's default event parameters. */
    void setDefaultEventParameters(Bundle params, AppDescriptor app) throws RemoteException;

    /** Tells the service that measurement was enabled or disabled for app; a service without the call fails it. */
    default void A1(AppMetadata app) throws RemoteException {
        throw new RemoteException("Not supported by this service");
    }

    /** The app instance id the service keeps for app; a service without the call fails it. */
    default String getAppInstanceId(AppMetadata app) throws RemoteException {
        throw new RemoteException("Not supported by this service");
    }
}

// Stands in for the remote measurement service's interface.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import measurement.AppMetadata;

public interface d_2 {
    /** Tells the service that measurement was enabled or disabled for app. */
    void A1(AppMetadata app) throws RemoteException;

    /** Sets the app's default event parameters. */
    void setDefaultEventParameters(Bundle params, AppMetadata app) throws RemoteException;

    /** The app instance id the service keeps for app. */
    String getAppInstanceId(AppMetadata app) throws RemoteException;
}

/*
 * Meant to run once as a Runnable. It reads the client's remote handle when run, not when
 * constructed, and sends the stored bundle and app descriptor through it.
 */
package app.signin.tasks;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.q_2;

import analytics.AppDescriptor;

/**
 * Sends the default event parameters to the measurement service; with no service, or when the
 * call fails, the failure is logged.
 */
public final class DefaultParamsUpload implements Runnable {
    private final q_2 client;
    private final AppDescriptor app;
    private final Bundle params;

    public DefaultParamsUpload(q_2 client, AppDescriptor app, Bundle params) {
        this.client = client;
        this.app = app;
        this.params = params;
    }

    @Override
    public void run() {
        d_2 remote = this.client.d_4;
        // With no handle the upload is dropped after logging; nothing here retries it.
        if (remote == null) {
            this.client.a_6.getLogger().error.log("Failed to send default event parameters to service");
            return;
        }
        try {
            remote.setDefaultEventParameters(this.params, this.app);
            // Called only after the remote call has returned without a RemoteException.
            this.client.r();
        } catch (RemoteException e) {
            this.client.a_6.getLogger().error.logWithValue("Failed to send default event parameters to service", e);
        }
    }
}

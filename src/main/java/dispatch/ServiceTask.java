/*
 * Chooses its work by which constructor built it. The Bundle constructor leaves callback null, and
 * the callback constructor leaves params null, so run branches on params. The id lookup reads the
 * client's d_4 field once and logs failures through a_6.q().f. After a successful remote call it
 * invokes r on the client.
 */
package dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.q_2;

import analytics.AppDescriptor;
import app.signin.tasks.DefaultParamsUpload;
import measurement.AppMetadata;
import measurementapi.ResponseCallback;

/**
 * A call to the connected measurement service for an app: it sends the app's default event
 * parameters (as DefaultParamsUpload does), or asks for its app instance id and answers the
 * callback, which hears null when no service is connected or the call fails (both are logged).
 */
public class ServiceTask implements Runnable {
    private final q_2 client;
    private final AppMetadata app;
    private final Bundle params;
    private final ResponseCallback callback;

    public ServiceTask(q_2 client, AppMetadata app, Bundle params) {
        this.client = client;
        this.app = app;
        this.params = params;
        this.callback = null;
    }

    public ServiceTask(q_2 client, AppMetadata app, ResponseCallback callback) {
        this.client = client;
        this.app = app;
        this.params = null;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A non-null params means the Bundle constructor ran, where callback is null; returning
        // here means the callback is never touched.
        if (this.params != null) {
            new DefaultParamsUpload(this.client, new AppDescriptor(this.app.getAppId()), this.params).run();
            return;
        }
        // Read once into a local, so the null check and the remote call use the same value even if
        // the field changes meanwhile.
        d_2 remote = this.client.d_4;
        String answer = null;
        if (remote == null) {
            this.client.a_6.q().f.log("Failed to get app instance id: not connected");
        } else {
            try {
                answer = remote.getAppInstanceId(this.app);
                // Reached only when getAppInstanceId returned without throwing.
                this.client.r();
            } catch (RemoteException e) {
                this.client.a_6.q().f.logValue("Failed to get app instance id", e);
            }
        }
        // Reached on every path of the id branch, so each run answers the callback once: with the
        // id, or with null after a logged failure.
        this.callback.onResponse(answer);
    }
}

package dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.q_2;

import measurement.AppMetadata;
import measurementapi.ResponseCallback;

/**
 * A call to the connected measurement service for an app: it sets the app's default event
 * parameters, or asks for its app instance id and answers the callback. Without a connected
 * service, or when the call fails, it is logged and the callback hears null.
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
        d_2 remote = this.client.d_4;
        String answer = null;
        if (remote == null) {
            this.client.a_6.q().f.log("Failed to send to the service: not connected");
        } else {
            try {
                if (this.params != null) {
                    remote.setDefaultEventParameters(this.params, this.app);
                } else {
                    answer = remote.getAppInstanceId(this.app);
                }
                this.client.r();
            } catch (RemoteException e) {
                this.client.a_6.q().f.logValue("Failed to send to the service", e);
            }
        }
        if (this.callback != null) {
            this.callback.onResponse(answer);
        }
    }
}

/*
 * Holds a connection step's result; isSuccess tests the code against 0, and the one-argument
 * constructor leaves resolution null.
 */
package connection;

import android.app.PendingIntent;

/**
 * The outcome of a connection step: its status code (0 is success) and, when the user can fix
 * the failure, the intent that resolves it.
 */
public final class ConnectionStatus {
    public final int code;
    public final PendingIntent resolution;

    public ConnectionStatus(int code) {
        this(code, null);
    }

    public ConnectionStatus(int code, PendingIntent resolution) {
        this.code = code;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return this.code == 0;
    }

    @Override
    public String toString() {
        // For example, new ConnectionStatus(4) prints as ConnectionStatus{code=4,
        // resolution=null}.
        return "ConnectionStatus{code=" + this.code + ", resolution=" + this.resolution + "}";
    }
}

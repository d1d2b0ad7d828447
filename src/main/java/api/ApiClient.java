/*
 * Groups the listener types through which a service client reports connection changes.
 */
package api;

import connection.ConnectionStatus;

/**
 * A client of a service API; its listeners hear when it connects, is suspended or fails.
 */
public interface ApiClient {

    interface ConnectionListener extends app.signin.tasks.ConnectionCallbacks {
    }

    interface FailureListener {
        void onConnectionFailed(ConnectionStatus status);
    }
}

/*
 * Has one method: a step hands its failing ConnectionStatus here, and ClientConnection implements
 * it.
 */
package app.signin.tasks;

import connection.ConnectionStatus;

/**
 * Takes what a sign-in step could not do.
 */
public interface SignInResultHandler {
    void handleFailure(ConnectionStatus status);
}

/*
 * Each instance must be a SignInClient, or the cast throws ClassCastException; the result is
 * posted to the client's handler as a DispatchRunnable, so it is handled on that handler's thread.
 */
package signin;

import app.signin.tasks.DispatchRunnable;
import app.signin.tasks.SignInClient;

/**
 * The callbacks the sign-in service answers through.
 */
public abstract class SignInCallbacksBase {

    /** The service's answer goes to the client's handler as a DispatchRunnable. */
    public void onSignInComplete(SignInResult result) {
        SignInClient client = (SignInClient) this;
        client.handler.post(new DispatchRunnable(client, result));
    }
}

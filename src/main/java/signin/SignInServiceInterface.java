/*
 * DESCRIPTOR must match the string the service's binder is registered under, because
 * SignInServiceClient looks up the local interface with it.
 */
package signin;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The sign-in service: it answers a sign-in request through the given callbacks.
 */
public interface SignInServiceInterface extends IInterface {
    String DESCRIPTOR = "signin.SignInServiceInterface";

    void signIn(SignInPayload payload, SignInCallbacksBase callbacks) throws RemoteException;
}

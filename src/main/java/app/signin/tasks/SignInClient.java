/*
 * Drives the sign-in step of a connection. Once connected, it builds an AccountResolution request
 * and calls signIn on the remote service, passing itself as the callback object. If that call
 * throws RemoteException, it posts a DispatchRunnable with a status-8 failure result to handler.
 * That runnable reports the failure through callbacks and disconnects client on the handler's
 * thread. client and callbacks are not set by the constructor and must be assigned before any
 * connection event arrives, since each handler dereferences them.
 */
package app.signin.tasks;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Objects;
import java.util.Set;

import api.ApiClient;
import api.ApiSpec;
import config.AccountResolution;
import config.ClientConfig;
import connection.ConnectionStatus;
import signin.SignInCallbacksBase;
import signin.SignInPayload;
import signin.SignInResult;
import signin.SignInServiceClient;
import signin.SignInServiceInterface;
import signinapi.SignInApiClient;
import signinapi.SignInApiDefaults;
import signinapi.SignInApiOptions;
import storage.AccountStore;

public final class SignInClient extends SignInCallbacksBase implements ApiClient.ConnectionListener, ApiClient.FailureListener {

  /**
   * Factory copied into clientBuilder by every instance.
   */
  public static final ApiSpec.ClientFactory<? extends SignInApiClient, SignInApiOptions> defaultBuilder = SignInApiDefaults.CLIENT_FACTORY;

  public SignInApiClient client;

  public final Context context;

  public final Handler handler;
  public final Set<Scope> scopes;
  public final ApiSpec.ClientFactory<? extends SignInApiClient, SignInApiOptions> clientBuilder;
  public final ClientConfig clientSettings;
  /**
   * Cast to ClientConnection in onConnectionFailed and in DispatchRunnable's sign-in branch.
   */
  public SignInResultHandler callbacks;

  public SignInClient(Context context, Handler handler, ClientConfig clientSettings) {
    this.context = context;
    this.handler = handler;
    this.clientSettings = clientSettings;
    this.scopes = clientSettings.scopes;
    this.clientBuilder = defaultBuilder;
  }


  @Override
  public final void onConnectionSuspended(int cause) {
    ((com.google.android.gms.common.internal.b_2) client).disconnect();
  }

  @Override
  public final void onConnectionFailed(ConnectionStatus status) {
    ((ClientConnection) callbacks).handleFailure(status);
  }

  @Override
  public final void onConnected(Bundle bundle) {
    SignInServiceClient serviceClient = (SignInServiceClient) client;
    Objects.requireNonNull(serviceClient);
    com.google.android.gms.common.internal.g_2.i(this, "Expecting a valid ISignInCallbacks");

    try {
      Account account = serviceClient.config.account;
      if (account == null) {
        // Without a configured account a placeholder named "<<default account>>" is used. Only
        // that name makes the saved account load from AccountStore; otherwise signInAccount stays
        // null.
        account = new Account("<<default account>>", "com.google");
      }
      GoogleSignInAccount signInAccount = "<<default account>>".equals(account.name)
          ? AccountStore.getInstance(serviceClient.getContext()).getSavedAccount() : null;
      Integer sessionId = serviceClient.sessionId;
      // A missing sessionId throws NullPointerException, which the RemoteException handler below
      // does not catch.
      Objects.requireNonNull(sessionId, "null reference");

      AccountResolution request = new AccountResolution(account, sessionId, signInAccount);

      ((SignInServiceInterface) serviceClient.getService()).signIn(new SignInPayload(1, request), this);
    } catch (RemoteException e) {

      Log.w("SignInClientImpl", "Remote service probably died when signIn is called");

      // Builds status 8 with no resolve response, so the posted runnable takes its failure path,
      // then disconnects.
      ConnectionStatus status = new ConnectionStatus(8, null);
      SignInResult result = new SignInResult(1, status, null);
      handler.post(new DispatchRunnable(this, result));

    }

  }
}

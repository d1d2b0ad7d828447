// Stands in for the services library's sign-in service: it resolves the request's account (the saved
// account for the default-account placeholder) and answers through the callbacks; once stopped,
// every call fails as one on a dead binder does.
package com.google.android.gms.signin.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.common.internal.j_2;

import config.AccountResolution;
import connection.ConnectionStatus;
import signin.SignInCallbacksBase;
import signin.SignInPayload;
import signin.SignInResult;
import signin.SignInServiceInterface;

public class SignInService extends Binder implements SignInServiceInterface {
    private boolean alive = true;

    public SignInService() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public void stop() {
        this.alive = false;
    }

    @Override
    public void signIn(SignInPayload payload, SignInCallbacksBase callbacks) throws RemoteException {
        if (!this.alive) {
            throw new DeadObjectException();
        }
        AccountResolution request = payload.request;
        Account account = request.account;
        if ("<<default account>>".equals(account.name)) {
            GoogleSignInAccount saved = request.signInAccount;
            account = saved == null ? null : new Account(saved.getEmail(), "com.google");
        }
        // With no account to act for, resolving fails with code 4 (sign-in required).
        j_2 response = account == null ? new j_2(new ConnectionStatus(4), null)
                : new j_2(new ConnectionStatus(0), new e_2(account));
        callbacks.onSignInComplete(new SignInResult(1, new ConnectionStatus(0), response));
    }
}

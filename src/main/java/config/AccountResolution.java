/*
 * Holds the account, the session id and the saved sign-in account, all fixed at construction; the
 * account object is kept as given.
 */
package config;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * A request to resolve the account of a sign-in session; signInAccount is the saved account when
 * the account is the default-account placeholder.
 */
public final class AccountResolution {
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AccountResolution(Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}

/*
 * Settings holder fixed at construction; sessionId is a boxed Integer and may be null, and the
 * scope set is kept as given, not copied.
 */
package config;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Settings of an API client: the account it acts for (null for the default account), the scopes
 * it asks for and the id of its sign-in session.
 */
public final class ClientConfig {
    public final Account account;
    public final Set<Scope> scopes;
    public final Integer sessionId;

    public ClientConfig(Account account, Set<Scope> scopes, Integer sessionId) {
        this.account = account;
        this.scopes = scopes;
        this.sessionId = sessionId;
    }
}

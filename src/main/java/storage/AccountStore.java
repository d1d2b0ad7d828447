/*
 * Keeps the last signed-in account's id and email in one private preferences file; getInstance
 * builds a new store on every call from the application context, so no activity is retained and
 * every instance shares the same data.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Keeps the account the user last signed in with in the app's preferences.
 */
public final class AccountStore {
    private final SharedPreferences prefs;

    private AccountStore(Context context) {
        this.prefs = context.getSharedPreferences("signin.accounts", Context.MODE_PRIVATE);
    }

    public static AccountStore getInstance(Context context) {
        return new AccountStore(context.getApplicationContext());
    }

    public void saveAccount(GoogleSignInAccount account) {
        // Id and email are written in one edit; apply commits it to memory at once and to disk in
        // the background.
        this.prefs.edit().putString("id", account.getId()).putString("email", account.getEmail()).apply();
    }

    /** The saved account, or null when none is saved. */
    public GoogleSignInAccount getSavedAccount() {
        String email = this.prefs.getString("email", null);
        // Email marks whether an account is saved: with no email the result is null even if an id
        // is stored, and a missing id is passed on as null.
        return email == null ? null : new GoogleSignInAccount(this.prefs.getString("id", null), email);
    }
}

// Stands in for the services library's signed-in account: its id and e-mail address.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String email;

    public GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    public String getId() {
        return this.id;
    }

    public String getEmail() {
        return this.email;
    }
}

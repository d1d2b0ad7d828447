// Stands in for the services library's account accessor: gives the account a signed-in client acts for.
package com.google.android.gms.common.internal;

import android.accounts.Account;

public class e_2 {
    public final Account account;

    public e_2(Account account) {
        this.account = account;
    }
}

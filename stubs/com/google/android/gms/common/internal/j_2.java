// Stands in for the services library's resolve-account response: its status (c) and, on success, the
// accessor of the resolved account (q()).
package com.google.android.gms.common.internal;

import connection.ConnectionStatus;

public class j_2 {
    public final ConnectionStatus c;
    private final e_2 accessor;

    public j_2(ConnectionStatus c, e_2 accessor) {
        this.c = c;
        this.accessor = accessor;
    }

    public e_2 q() {
        return this.accessor;
    }
}

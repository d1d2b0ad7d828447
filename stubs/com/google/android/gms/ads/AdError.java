// Stand-in for the ads SDK's error (ad service, not rebuilt).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getDomain() {
        return this.domain;
    }

    /** The error as the bundle the binder callbacks take. */
    public Bundle zza() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", this.code);
        bundle.putString("message", this.message);
        bundle.putString("domain", this.domain);
        return bundle;
    }
}

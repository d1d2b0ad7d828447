// Stands in for the ads SDK's future and error utilities.
package com.google.android.gms.internal.ads;

import failures.AdFailure;

public class uj {
    /** The error code of a failure; 0 (internal error) for any other throwable. */
    public static int a(Throwable failure) {
        return failure instanceof AdFailure ? ((AdFailure) failure).code : 0;
    }
}

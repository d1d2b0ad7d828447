// Stands in for the ads SDK's settable future: zzc sets its value, zzd fails it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class rd extends CompletableFuture<Object> {
    public boolean zzc(Object value) {
        return complete(value);
    }

    public boolean zzd(Throwable error) {
        return completeExceptionally(error);
    }
}

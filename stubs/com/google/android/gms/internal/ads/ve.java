// Stands in for the ads SDK's event emitter: zza hands an event to each of its listeners.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ve {
    public final List<Consumer<Object>> a = new ArrayList<>();

    public void zza(Object event) {
        for (Consumer<Object> listener : this.a) {
            listener.accept(event);
        }
    }
}

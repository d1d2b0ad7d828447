// Stands in for the asset pack intent dispatch: it hands an intent to b with the context c.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.Intent;

public class h_2 {
    /** Takes the intents of asset pack updates. */
    public interface Receiver {
        void a(Context context, Intent intent);
    }

    public final Receiver b;
    public final Context c;

    public h_2(Receiver b, Context c) {
        this.b = b;
        this.c = c;
    }
}

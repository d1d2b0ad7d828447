// Stands in for the ads SDK's request queue: b holds the requests waiting to go out.
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ot {
    public final BlockingQueue<rt> b = new LinkedBlockingQueue<>();
}

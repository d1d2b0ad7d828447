// Stands in for the ads SDK's message of recorded images: H adds an image entry.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class gq implements dp.Message {
    public final List<dq> entries = new ArrayList<>();

    public static void H(gq message, dq entry) {
        message.entries.add(entry);
    }

    @Override
    public gq copy() {
        gq copy = new gq();
        copy.entries.addAll(this.entries);
        return copy;
    }
}

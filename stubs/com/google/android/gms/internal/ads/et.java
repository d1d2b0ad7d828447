// Stand-in for the ads SDK's transport stream extractor (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class et {
    /** Section readers by PID. */
    public final SparseArray<Object> e = new SparseArray<>();
    /** Readers added for programs. */
    public int k;
}

// Stand-in for the ads SDK's video player view (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public class xd {
    public static int w;
}

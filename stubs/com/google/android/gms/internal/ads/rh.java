// Stand-in for the ads SDK's web view overlay host (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public class rh {
}

// Stand-in for the ads SDK's web view overlay (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public class ph {
}

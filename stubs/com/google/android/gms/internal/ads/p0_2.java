// Stand-in for the ads SDK's media loader type (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public interface p0_2 {
}

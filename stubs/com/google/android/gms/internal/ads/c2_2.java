// Stand-in for the ads SDK's media data source type (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public interface c2_2 {
}

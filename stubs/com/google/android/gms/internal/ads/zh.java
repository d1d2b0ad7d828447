// Stand-in for the ads SDK's ad load request (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public class zh {
}

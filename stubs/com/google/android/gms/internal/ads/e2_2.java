// Stands in for the ads SDK's request forwarder holder: d is the object requests go to.
package com.google.android.gms.internal.ads;

public class e2_2 {
    public Object d;
}

// Stands in for the ads SDK's precondition checks: m throws IllegalStateException when its
// condition is false.
package com.google.android.gms.internal.ads;

public class y0_2 {
    public static void m(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}

// Stands in for the ads SDK's adapter initialization listener.
package com.google.android.gms.internal.ads;

public class gg {
}

// Stands in for the ads SDK's mediation listener wrapper: b is the remote listener (a ka).
package com.google.android.gms.internal.ads;

public class ne {
    public Object b;
}

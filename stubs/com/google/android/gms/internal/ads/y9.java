// Stands in for the ads SDK's adapter config: the adapter classes (a) and the ad unit id (g).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class y9 {
    public final List<String> a = new ArrayList<>();
    public String g;
}

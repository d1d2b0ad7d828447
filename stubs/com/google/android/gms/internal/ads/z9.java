// Stands in for the ads SDK's mediation config of one ad format: its adapter configs.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class z9 {
    public final List<y9> a = new ArrayList<>();
}

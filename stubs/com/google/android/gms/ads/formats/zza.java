// Stands in for the ads SDK's attribution frame: the layout a native ad's attribution view sits in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.RelativeLayout;

public class zza extends RelativeLayout {
    public zza(Context context) {
        super(context);
    }
}

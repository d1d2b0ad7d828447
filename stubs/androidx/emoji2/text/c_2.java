// Stand-in for the default emoji configuration factory (renamed): a configuration that loads the
// font from the system's font provider, or null when no such provider is installed.
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.ProviderInfo;

public final class c_2 {
    public static final String AUTHORITY = "com.google.android.gms.fonts";

    public static d_2.c_2 a(Context context) {
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(AUTHORITY, 0);
        if (provider == null) {
            return null;
        }
        return new d_2.c_2(new i_2.b_2(context));
    }
}

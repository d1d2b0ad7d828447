/*
 * Holds only the context; reads go through its content resolver.
 */
package gservices;

import android.content.Context;

/**
 * Loads Gservices values through the context's content resolver.
 */
public class GservicesLoader {
    public final Context context;

    public GservicesLoader(Context context) {
        this.context = context;
    }
}

/*
 * Pairs a context with its settings and never changes them afterwards; neither argument is checked
 * for null.
 */
package provision;

import android.content.Context;

/**
 * A service bound to a context and its settings.
 */
public class ContextService {
    public final Context context;
    public final ServiceSettings settings;

    public ContextService(Context context, ServiceSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}

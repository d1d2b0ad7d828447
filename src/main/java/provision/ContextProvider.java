/*
 * Narrows the inherited get so that it returns a Context, sparing callers a cast.
 */
package provision;

import android.content.Context;

import loading.AdLoadListener;

/**
 * Supplies the context a service runs in.
 */
public interface ContextProvider extends AdLoadListener<Context> {
    @Override
    Context get();
}

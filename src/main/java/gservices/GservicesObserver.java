/*
 * Passes a null Handler to ContentObserver, so onChange runs on an arbitrary binder thread. It
 * only sets the flag and leaves the clearing to the next lookup.
 */
package gservices;

import android.database.ContentObserver;

/**
 * Marks the cached Gservices values stale when the provider's values change.
 */
public class GservicesObserver extends ContentObserver {

    public GservicesObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        GservicesCache.invalidated.set(true);
    }
}

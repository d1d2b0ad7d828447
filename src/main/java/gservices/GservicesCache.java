/*
 * Static, process-wide caches: one per value type, plus a string cache whose reference can be
 * replaced; all are guarded by the class lock. A lookup takes versionToken first and later passes
 * it to cacheValue. cacheValue stores the value only if that token is still current, so a value
 * read before the caches were cleared cannot enter the new ones.
 */
package gservices;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Values read from the Gservices content provider, cached by key and type. Every access holds the
 * class lock.
 */
public final class GservicesCache {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    /** Set when the provider's values changed; the next lookup clears every cache. */
    public static final AtomicBoolean invalidated = new AtomicBoolean();

    /**
     * Not final and not initialized here, so it must be assigned before cacheValue is called with
     * the current token.
     */
    public static HashMap<String, String> stringCache;
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();
    /** Replaced whenever the caches are cleared, so a lookup begun before then caches nothing. */
    public static Object versionToken;

    /** Caches the value unless the caches were cleared since the lookup took its token. */
    public static void cacheValue(Object token, String key, String value) {
        synchronized (GservicesCache.class) {
            // Compared by identity: clearing installs a new token object, so any token taken
            // earlier fails this check.
            if (token == versionToken) {
                stringCache.put(key, value);
            }
        }
    }
}

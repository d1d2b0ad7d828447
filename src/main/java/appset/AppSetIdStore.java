/*
 * Stores the app set id's times in private shared preferences and derives its expiry from the
 * creation time.
 */
package appset;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's app set id in its own preferences: the id, when it was made and when it was last
 * used. An id is valid for VALIDITY_MILLIS from its creation.
 */
public class AppSetIdStore {
    public static final String PREFERENCES = "app_set_id_storage";
    /**
     * 390 days in milliseconds, 33,696,000,000; the 390L keeps the product in long arithmetic.
     */
    public static final long VALIDITY_MILLIS = 390L * 24 * 60 * 60 * 1000;

    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** When the stored id expires: its creation time plus the validity. */
    public long expiryTimeMillis() {
        // With no creation time stored, 0 is used, so the expiry is VALIDITY_MILLIS after the
        // epoch.
        return getPreferences(this.context).getLong("app_set_id_creation_time", 0L) + VALIDITY_MILLIS;
    }

    /** Stores now as the time the id was last used. */
    public static void recordUse(Context context) throws AppSetStorageException {
        // commit writes synchronously and returns false on failure, which is turned into
        // AppSetStorageException.
        if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetStorageException("Failed to store app set ID last used time.");
        }
    }
}

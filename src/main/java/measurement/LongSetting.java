/*
 * Reads and writes one long under a fixed key, and get returns 0 while the key is absent. set uses
 * apply, so the new value is in memory at once and reaches disk asynchronously.
 */
package measurement;

import android.content.SharedPreferences;

/**
 * A long kept in shared preferences, 0 until set.
 */
public class LongSetting {
    private final SharedPreferences preferences;
    private final String key;

    public LongSetting(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long get() {
        return this.preferences.getLong(this.key, 0L);
    }

    public void set(long value) {
        this.preferences.edit().putLong(this.key, value).apply();
    }
}

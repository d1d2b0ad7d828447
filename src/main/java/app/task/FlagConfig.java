/*
 * Holds one process-wide map of flag values keyed by string, read through a Flag's key.
 */
package app.task;

import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide flag values; reader gives a flag's set value, or its default.
 */
public final class FlagConfig {
    public static final FlagConfig INSTANCE = new FlagConfig();

    public final Reader reader = new Reader();

    /** Reads flags from the values set by key. */
    public static final class Reader {
        public final Map<String, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Flag<T> flag) {
            // containsKey, so a key set to null reads as null rather than the default; the
            // unchecked cast lets a wrongly typed value fail where used.
            return this.values.containsKey(flag.key) ? (T) this.values.get(flag.key) : flag.defaultValue;
        }
    }
}

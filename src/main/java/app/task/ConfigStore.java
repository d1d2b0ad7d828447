/*
 * Keeps one shared set of configured values, looked up by flag instance, with the flag's default
 * used when none is set.
 */
package app.task;

import java.util.HashMap;
import java.util.Map;

/** The ads config; its flags give each setting's configured value, else the setting's default. */
public class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();

    public final FlagValues flags = new FlagValues();

    /** Configured setting values. */
    public static class FlagValues {
        public final Map<ConfigFlag<?>, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T read(ConfigFlag<T> flag) {
            // containsKey rather than a null check, so a flag configured to null reads as null;
            // the unchecked cast lets a wrongly typed value fail where it is used.
            return this.values.containsKey(flag) ? (T) this.values.get(flag) : flag.defaultValue;
        }
    }
}

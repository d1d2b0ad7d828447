/*
 * Pairs a setting key with its default; it has no equals, so FlagValues finds only this same
 * instance.
 */
package app.task;

/** A setting of the ads config: its key and the value it has until the config sets another. */
public class ConfigFlag<T> {
    public final String key;
    public final T defaultValue;

    public ConfigFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

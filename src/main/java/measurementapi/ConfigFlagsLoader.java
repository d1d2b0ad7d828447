/*
 * Records in a volatile flag that load has run; RolloutFlags reads that flag as the switch for
 * every rollout.
 */
package measurementapi;

/**
 * Loads the process's config flags when measurement starts.
 */
public final class ConfigFlagsLoader {
    public static volatile boolean loaded;

    private ConfigFlagsLoader() {
    }

    public static void load() {
        loaded = true;
    }
}

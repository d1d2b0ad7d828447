/*
 * One shared instance is handed out through a supplier.
 */
package measurementapi;

import java.util.function.Supplier;

/**
 * The feature rollouts of the process: enabled once the config flags are loaded.
 */
public final class RolloutFlags {
    private static final RolloutFlags CURRENT = new RolloutFlags();
    public static final Supplier<RolloutFlags> instance = () -> CURRENT;

    private RolloutFlags() {
    }

    /**
     * Reports true only after ConfigFlagsLoader.load has run in this process, and false until
     * then.
     */
    public boolean isEnabled() {
        return ConfigFlagsLoader.loaded;
    }
}

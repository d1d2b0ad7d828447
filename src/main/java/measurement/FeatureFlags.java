/*
 * Static holder of flag definitions that are read through MeasurementConfig.isEnabled together
 * with per-app overrides; the private constructor keeps it from being instantiated. The Boolean
 * flags parse their overrides with Boolean.parseBoolean, so any text other than "true", ignoring
 * case, reads as false. For example, an override of "1" on remoteConfigCheck gives false.
 */
package measurement;

/**
 * The measurement runtime's config flags.
 */
public final class FeatureFlags {
    /** Whether the start checks that Remote Config is still present for active rollouts. */
    public static final ConfigFlag<Boolean> remoteConfigCheck = new ConfigFlag<>("measurement.rollouts.remote_config_check", true, Boolean::parseBoolean);
    /** Whether consent from the init parameters needs an app without a GMP app id. */
    public static final ConfigFlag<Boolean> consentParamsCheck = new ConfigFlag<>("measurement.consent.params_check", false, Boolean::parseBoolean);
    /** The remote setting a waiting caller asks the state for. */
    public static final ConfigFlag<String> remoteSetting = new ConfigFlag<>("measurement.remote_setting", "", value -> value);

    private FeatureFlags() {
    }
}

/*
 * Holds the ad view binding's settings as shared constants, so every read through
 * ConfigStore.FlagValues uses the same instance as its map key.
 */
package app.task;

/** The settings the ad view binding reads. */
public final class ConfigFlags {
    /** Content description of a built attribution icon. */
    public static final ConfigFlag<String> attributionDescription = new ConfigFlag<>("attribution_description", "Ad info");
    /** Whether the secondary web view may be bound as media view. */
    public static final ConfigFlag<Boolean> bindSecondaryWebView = new ConfigFlag<>("bind_secondary_web_view", false);
    /** Whether a host's own image scale type applies to the main image. */
    public static final ConfigFlag<Boolean> customImageScaleType = new ConfigFlag<>("custom_image_scale_type", false);

    /**
     * Private, so the class only holds constants.
     */
    private ConfigFlags() {
    }
}

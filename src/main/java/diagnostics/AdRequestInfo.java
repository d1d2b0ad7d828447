/*
 * Read-only view of one ad request's configuration response: its instance, waterfall, config
 * version and A/B variant ids, all as strings.
 */
package diagnostics;

/**
 * What the configuration response of one ad request says about its waterfall.
 */
public interface AdRequestInfo {

    String getConfigurationResponseInstanceId();

    String getWaterfallId();

    String getConfigVersion();

    String getAbVariantId();
}

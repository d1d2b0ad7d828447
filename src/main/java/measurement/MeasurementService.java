/*
 * Gathers what measurement callers reach through accessors: the app identity, a nested per-app
 * config, the worker, a log, event helpers and the ServiceRunner that calls are sent to. enabled
 * starts true. Both enabled and identity are public, so other code can change them directly, and
 * the accessors return whatever they hold at that moment.
 */
package measurement;

import java.util.HashMap;
import java.util.Map;

/** The app's side of measurement: its app, config, log and the service it sends calls to. */
public class MeasurementService {
    public boolean enabled = true;
    public AppMetadata identity;
    public final Config config = new Config();
    public final Worker worker;
    private final ServiceRunner client;
    private final MeasurementLog log = new MeasurementLog();
    private final MeasurementUtils utils = new MeasurementUtils();

    /** Config values by app id and key. */
    public static class Config {
        public final Map<String, Map<ConfigKeys, String>> values = new HashMap<>();

        public String lookup(String appId, ConfigKeys key) {
            Map<ConfigKeys, String> appValues = this.values.get(appId);
            // An unknown app and an unknown key both give null, so callers treat null as unset.
            return appValues == null ? null : appValues.get(key);
        }
    }

    public MeasurementService(AppMetadata identity, Worker worker, ServiceRunner client) {
        this.identity = identity;
        this.worker = worker;
        this.client = client;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public AppMetadata identity() {
        return this.identity;
    }

    public MeasurementLog logger() {
        return this.log;
    }

    public MeasurementUtils utils() {
        return this.utils;
    }

    public ServiceRunner serviceClient() {
        return this.client;
    }
}

/*
 * Keeps override text in one flat map under the key appId + "/" + key. Setting the same pair again
 * replaces the earlier text, and getValue returns null for a pair that was never set.
 */
package measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-app overrides of config flags, as text by app id and flag key.
 */
public class ConfigOverrides {
    private final Map<String, String> values = new HashMap<>();

    public void setValue(String appId, String key, String value) {
        this.values.put(appId + "/" + key, value);
    }

    /** The override of key for appId; null when there is none. */
    public String getValue(String appId, String key) {
        return this.values.get(appId + "/" + key);
    }
}

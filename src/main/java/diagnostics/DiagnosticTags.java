/*
 * Builds tag maps that leave a tag out rather than store a null or empty value.
 */
package diagnostics;

import java.util.HashMap;
import java.util.Map;

public final class DiagnosticTags {

    /**
     * A new mutable map holding key with value, or an empty one when value is null or empty.
     */
    public static Map<String, String> singletonMap(String key, String value) {
        Map<String, String> tags = new HashMap<>();
        // For example, a null value yields {}, while "v" under key "k" yields {k=v}. The caller
        // gets a fresh HashMap and may add more tags to it.
        if (value != null && !value.isEmpty()) {
            tags.put(key, value);
        }
        return tags;
    }
}

/*
 * Builds EventParcels, optionally validating the name, and always hands over a copied Bundle so
 * that later changes to params do not reach the event.
 */
package measurement;

import android.os.Bundle;

/** Builds the events of measurement. */
public class MeasurementUtils {
    /**
     * An event to log, or null when name is null. With validate, a name that is not a letter then
     * up to 39 letters, digits or underscores throws IllegalArgumentException.
     */
    public EventParcel createEventParcel(String appId, String name, Bundle params, String origin, long timestamp,
            boolean validate, boolean internal) {
        if (name == null) {
            return null;
        }
        // For example, "purchase_1" passes, while "_x" and any name longer than 40 characters
        // throw.
        if (validate && !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            throw new IllegalArgumentException("Invalid event name: " + name);
        }
        // A null params becomes an empty Bundle, so the event's params are never null.
        return new EventParcel(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
    }
}

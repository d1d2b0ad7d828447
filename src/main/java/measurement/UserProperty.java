/*
 * Immutable record of one user property, set once in the constructor.
 */
package measurement;

/** A user property: its name, when it was set, its value (null to clear it) and its origin. */
public class UserProperty {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    public UserProperty(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    /**
     * Returns the same object as the public value field, including null when the property is being
     * cleared.
     */
    public Object getValue() {
        return this.value;
    }
}

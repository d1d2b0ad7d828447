/*
 * Name and version pair fixed at construction, with the version held as a long.
 */
package connection;

/**
 * A feature of a service that an API call needs: its name and least version.
 */
public final class FeatureSpec {
    public final String name;
    public final long version;

    public FeatureSpec(String name, long version) {
        this.name = name;
        this.version = version;
    }
}

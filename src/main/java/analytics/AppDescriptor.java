/*
 * Builds app metadata whose package name starts out equal to the app id.
 */
package analytics;

/**
 * Describes the app that analytics measures: its app id is also its metadata's package name.
 */
public final class AppDescriptor extends measurement.AppMetadata {
    public final String appId;

    public AppDescriptor(String appId) {
        this.appId = appId;
        this.packageName = appId;
    }
}

package analytics;

/**
 * Describes the app that analytics measures.
 */
public final class AppDescriptor {
    public final String appId;

    public AppDescriptor(String appId) {
        this.appId = appId;
    }
}

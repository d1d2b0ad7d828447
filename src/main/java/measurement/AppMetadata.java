/*
 * A plain mutable holder; getAppId returns packageName as it stands, so it is null until that
 * field is set.
 */
package measurement;

/** The measured app: its package name is its app id. */
public class AppMetadata {
    public String packageName;

    public String getAppId() {
        return this.packageName;
    }

    /** The app's consent, in ConsentSettings' text form. */
    public String consentSettings;
}

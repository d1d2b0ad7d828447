/*
 * Starts with an empty AppSettings, so getCurrent returns null only if current is reassigned to
 * null.
 */
package app.task;

/** Holds the app settings last loaded. */
public class AppSettingsStore {
    public AppSettings current = new AppSettings();

    public AppSettings getCurrent() {
        return this.current;
    }
}

/*
 * Errors are kept in a LinkedHashMap keyed by tag, so iteration follows first-report order. A
 * second error under the same tag replaces the first without moving its place.
 */
package app.task;

import java.util.LinkedHashMap;
import java.util.Map;

/** The process-wide ads state: its settings and the errors reported to it, by tag. */
public class AdsState {
    public final AppSettingsStore settings = new AppSettingsStore();
    public final Map<String, Throwable> reportedErrors = new LinkedHashMap<>();

    public AppSettingsStore getSettings() {
        return this.settings;
    }

    public void reportError(Throwable error, String tag) {
        this.reportedErrors.put(tag, error);
    }

    /** The app's context and the SDK version that crash reports name. */
    public android.content.Context context;
    public String versionInfo;
}

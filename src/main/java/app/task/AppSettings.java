/*
 * Mediation configs sit in a HashMap keyed by format, so there is one config per format;
 * settingsJson stays null until it is set.
 */
package app.task;

import java.util.HashMap;
import java.util.Map;

/** The app's ad settings: the mediation configs by ad format and the settings json. */
public class AppSettings {
    public final Map<String, com.google.android.gms.internal.ads.z9> mediationConfigs = new HashMap<>();
    public String settingsJson;
}

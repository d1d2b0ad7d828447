package app.task;

import java.util.HashMap;
import java.util.Map;

/** The app's ad settings: the mediation configs by ad format (c) and the settings json (e). */
public class AppSettings {
    public final Map<String, com.google.android.gms.internal.ads.z9> c = new HashMap<>();
    public String e;
}

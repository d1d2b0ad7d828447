/*
 * UploadService component that keeps consent and app metadata in two in-memory HashMaps keyed by
 * package name. The maps are not synchronized, and their contents last only as long as this
 * object.
 */
package measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * The upload service's store of the measured apps and their consent, by package name.
 */
public class EventStore extends UploadComponent {
    private final Map<String, ConsentSettings> consents = new HashMap<>();
    public final Map<String, AppMetadata> apps = new HashMap<>();

    public EventStore(UploadService service) {
        super(service);
    }

    /** The consent stored for packageName; DEFAULT when none is. */
    public ConsentSettings getConsent(String packageName) {
        ConsentSettings consent = this.consents.get(packageName);
        // Missing consent reads as DEFAULT and never as null, and so does a null that was stored
        // explicitly, so callers can skip a null check.
        return consent == null ? ConsentSettings.DEFAULT : consent;
    }

    public void putConsent(String packageName, ConsentSettings consent) {
        this.consents.put(packageName, consent);
    }
}

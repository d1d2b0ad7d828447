/*
 * Holds the runtime's consent, its collection flag and an atomic slot for the stored id.
 * setConsent persists a consent only when this.a_6.p().r(source) returns true. setEnabled can
 * persist a choice and then works out the flag.
 */
package measurement;

import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.o_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The runtime's measurement state: the consent in force, whether collection is on, the stored
 * app instance id and the consent tracker.
 */
public class MeasurementState extends o_2 {
    public final ConsentTracker consentTracker;
    public final AtomicReference<String> storedId = new AtomicReference<>();
    public ConsentSettings consent = ConsentSettings.DEFAULT;
    public boolean collectionEnabled;

    public MeasurementState(l_2 a_6) {
        super(a_6);
        this.consentTracker = new ConsentTracker(a_6);
    }

    /** Stores consent with its source and time when the source may replace the stored one. */
    public void setConsent(ConsentSettings consent, int source, long time) {
        // The consent text, its source and its time go through one editor and one apply, so they
        // are always stored together. The consent is stored in its text form, for example "G110".
        if (this.a_6.p().r(source)) {
            this.a_6.p().n().edit().putString("consent_settings", consent.toString()).putInt("consent_source", source)
                    .putLong("consent_time", time).apply();
        }
    }

    public void applyConsent(ConsentSettings consent) {
        this.consent = consent;
    }

    public void enableCollection() {
        this.collectionEnabled = true;
    }

    /** Turns measurement on or off, or back to its default with null; persist stores the choice. */
    public void setEnabled(Boolean enabled, boolean persist) {
        if (persist) {
            this.a_6.p().o(enabled);
        }
        // With null, the flag takes the value of this.a_6.h() instead. For example,
        // setEnabled(false, false) turns collection off without storing anything.
        this.collectionEnabled = enabled != null ? enabled : this.a_6.h();
    }
}

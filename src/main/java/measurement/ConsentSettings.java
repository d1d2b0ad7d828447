/*
 * Immutable pair of tri-state consent values that can be read from an app's Bundle or from its
 * stored four-character text, compared with another pair, and written back. toString always gives
 * "G1" followed by two of '1', '0' and '-', and fromString maps exactly those strings back, so the
 * two are inverses. Any text that does not fit that shape turns into DEFAULT, where both values
 * are unset.
 */
package measurement;

import android.os.Bundle;

import java.util.Objects;

/**
 * Consent for ad storage and analytics storage: each granted, denied or unset (null). As text it
 * is "G1" and one character per type: '1' granted, '0' denied, '-' unset.
 */
public class ConsentSettings {
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);

    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    /** Reads "ad_storage" and "analytics_storage", each "granted" or "denied". */
    public static ConsentSettings fromBundle(Bundle bundle) {
        return new ConsentSettings(read(bundle.getString("ad_storage")), read(bundle.getString("analytics_storage")));
    }

    private static Boolean read(String value) {
        // Any other string, including the null returned for a missing key, leaves that type unset
        // rather than denied.
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }

    /** Reads the text form; anything else is DEFAULT. */
    public static ConsentSettings fromString(String text) {
        // Any length other than four, or a missing "G1" prefix, falls back to DEFAULT. For
        // example, "G11-" gives ad storage granted and analytics unset, while "G110x" gives
        // DEFAULT.
        if (text == null || text.length() != 4 || !text.startsWith("G1")) {
            return DEFAULT;
        }
        return new ConsentSettings(read(text.charAt(2)), read(text.charAt(3)));
    }

    private static Boolean read(char value) {
        // Any character other than '1' or '0', such as '-', reads as unset.
        return value == '1' ? Boolean.TRUE : value == '0' ? Boolean.FALSE : null;
    }

    private static char write(Boolean value) {
        return value == null ? '-' : value ? '1' : '0';
    }

    /** Whether it grants a type that other does not. */
    public boolean grantsMoreThan(ConsentSettings other) {
        // Unset never counts as granted. For example, granted/unset grants more than
        // unset/granted, because ad storage is granted here but not there, and equal settings
        // never grant more.
        return (Boolean.TRUE.equals(this.adStorage) && !Boolean.TRUE.equals(other.adStorage))
                || (Boolean.TRUE.equals(this.analyticsStorage) && !Boolean.TRUE.equals(other.analyticsStorage));
    }

    /** Whether analytics storage is not denied. */
    public boolean isStorageAllowed() {
        // Unset counts as allowed, so DEFAULT allows storage; only an explicit denial such as
        // "G1-0" does not.
        return !Boolean.FALSE.equals(this.analyticsStorage);
    }

    @Override
    public boolean equals(Object other) {
        // Uses null-aware equality on both fields, matching hashCode, so two instances with both
        // fields unset are equal.
        return other instanceof ConsentSettings && Objects.equals(this.adStorage, ((ConsentSettings) other).adStorage)
                && Objects.equals(this.analyticsStorage, ((ConsentSettings) other).analyticsStorage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.adStorage, this.analyticsStorage);
    }

    @Override
    public String toString() {
        return "G1" + write(this.adStorage) + write(this.analyticsStorage);
    }
}

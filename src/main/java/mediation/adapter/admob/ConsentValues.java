/*
 * Integer values written under "rdp" by ConsentBundleBuilder for CCPA consent.
 */
package mediation.adapter.admob;

public class ConsentValues {
    public static final Integer CONSENT_GIVEN = 0;
    public static final Integer CONSENT_DENIED = 1;
}

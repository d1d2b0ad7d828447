/*
 * Formats AdMob errors into one message for load failures and one for show failures. Both use
 * describe, so the two differ only in their prefix.
 */
package errormapping;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

/**
 * The messages the AdMob adapter passes to the mediation listeners with a failure's error kind.
 */
public class AdErrorMessages {

    public static String forLoadError(LoadAdError error) {
        return "AdMob failed to load an ad: " + describe(error);
    }

    public static String forShowError(AdError error) {
        return "AdMob failed to show an ad: " + describe(error);
    }

    /**
     * Example: message "No fill", code 3 and domain com.google.android.gms.ads give "No fill (code
     * 3, domain com.google.android.gms.ads)".
     */
    private static String describe(AdError error) {
        return error.getMessage() + " (code " + error.getCode() + ", domain " + error.getDomain() + ")";
    }
}

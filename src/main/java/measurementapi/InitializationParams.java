/*
 * Stores the extras Bundle exactly as it is passed, and does not reject null.
 */
package measurementapi;

import android.os.Bundle;

/**
 * The parameters an app starts measurement with: extras may carry its consent.
 */
public class InitializationParams {
    public final Bundle extras;

    public InitializationParams(Bundle extras) {
        this.extras = extras;
    }
}

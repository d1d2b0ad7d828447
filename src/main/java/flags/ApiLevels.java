/*
 * Static checks against the running device's SDK_INT; the private constructor prevents instances.
 */
package flags;

import android.os.Build;

/**
 * Platform features by API level.
 */
public final class ApiLevels {

    private ApiLevels() {
    }

    /** Device-protected storage came with API 24. */
    public static boolean supportsDeviceProtectedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}

/*
 * A single callback that receives the whole answer Bundle; reading its keys is left to
 * implementations.
 */
package receivers;

import android.os.Bundle;

/**
 * Receives an answer packed in a Bundle.
 */
public interface BundleReceiver {
    void onBundle(Bundle bundle);
}

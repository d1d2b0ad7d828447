/*
 * A single method that takes the Activity to prepare for and returns nothing.
 */
package loading;

import android.app.Activity;

/**
 * Makes the network adapters ready to load ads for an activity.
 */
public interface LoaderFactory {
    void prepare(Activity activity);
}

/*
 * Immutable pair of a creation time and init parameters. initParameters may be null when the app
 * supplied none.
 */
package measurement;

import measurementapi.InitializationParams;

/**
 * What a runtime's start is given: when it was created and the app's init parameters, if any.
 */
public class StartupParams {
    public final long creationTime;
    public final InitializationParams initParameters;

    public StartupParams(long creationTime, InitializationParams initParameters) {
        this.creationTime = creationTime;
        this.initParameters = initParameters;
    }
}

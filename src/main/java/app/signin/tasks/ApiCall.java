/*
 * Holds a call's features, flag and tag in final fields. The array is stored as passed, not
 * copied, so later changes to it by the caller show through.
 */
package app.signin.tasks;

import connection.FeatureSpec;

/**
 * A call on an API client: the features it needs, whether missing features may be resolved, and
 * the tag it is known by.
 */
public class ApiCall {

    /** Carries out the call on a connected client. */
    public interface Handler {
    }

    public final FeatureSpec[] features;
    public final boolean enabled;
    public final int tag;

    public ApiCall(FeatureSpec[] features, boolean enabled, int tag) {
        this.features = features;
        this.enabled = enabled;
        this.tag = tag;
    }
}

/*
 * States an adapter's initialization passes through, as TrackingInitListener keeps them.
 */
package app.mediation;

public enum SdkState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}

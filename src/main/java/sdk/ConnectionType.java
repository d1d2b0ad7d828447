/*
 * Readers go by ordinal, so any new constant belongs after WIFI to keep 0 and 1 stable.
 */
package sdk;

/**
 * How the device is connected; read by ordinal: 0 cellular, 1 wifi.
 */
public enum ConnectionType {
    CELLULAR,
    WIFI,
    UNKNOWN
}

/*
 * Immutable snapshot of the device; DeviceSdkInfo builds a new one on every call, so the values
 * describe the moment of asking.
 */
package sdk;

/**
 * The device an event comes from.
 */
public class DeviceDetails {

    public final String manufacturer;
    public final String model;
    public final String osVersion;
    public final String language;
    /**
     * UNKNOWN is used when no network type can be determined.
     */
    public final ConnectionType connectionType;

    public DeviceDetails(String manufacturer, String model, String osVersion, String language,
                         ConnectionType connectionType) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
        this.language = language;
        this.connectionType = connectionType;
    }
}

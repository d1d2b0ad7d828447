/*
 * Describes the source of each event; DeviceSdkInfo implements it from platform values.
 */
package sdk;

/**
 * What the SDK tells about itself and the device in each event.
 */
public interface SdkInfo {

    String getSdkVersion();

    DeviceDetails getDeviceDetails();

    /**
     * True when the app is built with a game engine.
     */
    boolean getMadeWithUnity();
}

/*
 * Reports the fixed SDK version and, on each call, builds a fresh DeviceDetails from the platform
 * build fields, the default locale and the active network's transports; it detects a game engine
 * by looking up that engine's player class.
 */
package sdkinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.util.Locale;

import sdk.ConnectionType;
import sdk.DeviceDetails;
import sdk.SdkInfo;

/**
 * The SDK's version and the device it runs on, read from the platform when asked.
 */
public class DeviceSdkInfo implements SdkInfo {
    public static final String SDK_VERSION = "1.0.0";

    public final Context context;

    public DeviceSdkInfo(Context context) {
        this.context = context;
    }

    @Override
    public String getSdkVersion() {
        return SDK_VERSION;
    }

    @Override
    public DeviceDetails getDeviceDetails() {
        // toLanguageTag gives BCP 47 tags such as "en-US"; the locale is read on every call, so a
        // change in device language shows up in later events.
        return new DeviceDetails(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE,
                Locale.getDefault().toLanguageTag(), connectionType());
    }

    /**
     * True when the engine's player class is in the app.
     */
    @Override
    public boolean getMadeWithUnity() {
        try {
            // Only the class's presence is tested; when it cannot be found, the lookup throws and
            // the method returns false.
            Class.forName("com.unity3d.player.UnityPlayer");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public ConnectionType connectionType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, or no active network, leaves capabilities null and
        // yields UNKNOWN.
        NetworkCapabilities capabilities = manager == null ? null
                : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return ConnectionType.UNKNOWN;
        }
        // Wi-Fi is checked first, so a network that has both Wi-Fi and cellular transports reports
        // WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return ConnectionType.WIFI;
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? ConnectionType.CELLULAR
                : ConnectionType.UNKNOWN;
    }
}

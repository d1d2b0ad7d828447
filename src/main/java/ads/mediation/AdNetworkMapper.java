/*
 * Converts between the SDK's network enums and the strings, versions and timestamps its events
 * report. Network names pass from the service's enum to the adapter enum by constant name. The
 * version lookups go through the adapters manager and turn a name with no network into unknown
 * rather than an exception.
 */
package ads.mediation;

import android.os.SystemClock;

import com.google.protobuf.Timestamp;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

import java.util.Locale;

import adapter.AdapterInfo;
import q6.m2_2;

/**
 * Names, ids and times as the SDK's events carry them.
 */
public final class AdNetworkMapper {

    /**
     * Milliseconds from startTimeMs, a SystemClock.elapsedRealtime() reading, until now.
     */
    public static long elapsedMillis(long startTimeMs) {
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the result: a start of
        // 5000 and a now of 5750 give 750.
        return SystemClock.elapsedRealtime() - startTimeMs;
    }

    /**
     * The network's name, as the AD_NETWORK_NAME tag gives it: ADMOB, APPLOVIN.
     */
    public static String networkName(AdNetwork adNetwork) {
        return adNetwork.name();
    }

    /**
     * The network's id in tracking events: its name in lower case, such as admob.
     */
    public static String toAdNetworkId(AdNetwork adNetwork) {
        // Locale.ROOT keeps lower-casing independent of the device language, so FACEBOOK always
        // becomes facebook.
        return adNetwork.name().toLowerCase(Locale.ROOT);
    }

    /**
     * The wall-clock time now, to the millisecond.
     */
    public static m2_2 timestampNow() {
        long now = System.currentTimeMillis();
        // floorDiv and floorMod keep nanos between 0 and 999,000,000, as a Timestamp requires:
        // 1234 ms gives 1 s and 234,000,000 ns, and -1 ms gives -1 s and 999,000,000 ns.
        return new m2_2(Timestamp.newBuilder()
                .setSeconds(Math.floorDiv(now, 1000L))
                .setNanos((int) Math.floorMod(now, 1000L) * 1_000_000)
                .build());
    }

    public static m2_2 getTimestamp() {
        return timestampNow();
    }

    /**
     * The network a service message names; IllegalArgumentException for a name the SDK has no
     * network for.
     */
    public static AdNetwork toAdNetwork(Enums.AdNetworkName name) {
        // The two enums must share constant names, or valueOf fails.
        return AdNetwork.valueOf(name.name());
    }

    /**
     * The registered adapter's version for the network, "unknown" when none is registered.
     */
    public static String getAdapterVersion(Enums.AdNetworkName name) {
        AdapterInfo info = registeredInfo(name);
        return info == null ? "unknown" : info.adapterVersion;
    }

    /**
     * The version of the network's SDK that the registered adapter wraps, "unknown" when none is
     * registered.
     */
    public static String getSdkVersion(Enums.AdNetworkName name) {
        AdapterInfo info = registeredInfo(name);
        return info == null ? "unknown" : info.sdkVersion;
    }

    /**
     * The network's name as impression data shows it.
     */
    public static String toDisplayName(AdNetwork adNetwork) {
        switch (adNetwork) {
            case ADMOB:
                return "AdMob";
            case APPLOVIN:
                return "AppLovin";
            default:
                return "Facebook";
        }
    }

    private static AdapterInfo registeredInfo(Enums.AdNetworkName name) {
        // Catching the failed name lookup lets both version getters answer unknown instead of
        // throwing.
        try {
            return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(toAdNetwork(name));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

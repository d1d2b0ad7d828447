package ads.mediation;

import android.os.SystemClock;

import com.google.protobuf.Timestamp;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.Locale;

import q6.m2_2;

/**
 * Names, ids and times as the SDK's events carry them.
 */
public final class AdNetworkMapper {

    /**
     * Milliseconds from startTimeMs, a SystemClock.elapsedRealtime() reading, until now.
     */
    public static long elapsedMillis(long startTimeMs) {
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
        return adNetwork.name().toLowerCase(Locale.ROOT);
    }

    /**
     * The wall-clock time now, to the millisecond.
     */
    public static m2_2 timestampNow() {
        long now = System.currentTimeMillis();
        return new m2_2(Timestamp.newBuilder()
                .setSeconds(Math.floorDiv(now, 1000L))
                .setNanos((int) Math.floorMod(now, 1000L) * 1_000_000)
                .build());
    }

    public static m2_2 getTimestamp() {
        return timestampNow();
    }
}

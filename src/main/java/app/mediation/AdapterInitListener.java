/*
 * Times one mediation adapter's initialization and reports its result. The clock starts when the
 * listener is built. Whichever of onFailed or onInitialized the adapter calls logs the network
 * with its adapter and SDK versions and sends the elapsed milliseconds to the AdEventTracker. Both
 * versions are looked up from AdNetworkMapper once, at construction.
 */
package app.mediation;

import android.os.SystemClock;

import ads.mediation.AdNetworkMapper;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

import diagnostics.AdEventTracker;

import java.util.Map;

public class AdapterInitListener implements IMediationInitializationListener {
    public final AdEventTracker reporter;
    public final Enums.AdNetworkName networkName;
    public final String adapterVersion;
    public final String sdkVersion;
    public final Map<String, String> extras;
    public final String gameId;

    public final long startTime;

    public AdapterInitListener(String gameId, Map<String, String> extras, AdapterInfo adapterInfo, AdEventTracker reporter) {
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so wall-clock
        // changes cannot make the durations negative. Build the listener right before the
        // adapter's initialization starts, or the gap is counted too.
        startTime = SystemClock.elapsedRealtime();
        this.networkName = adapterInfo.getNetworkName();
        adapterVersion = AdNetworkMapper.getAdapterVersion(adapterInfo.getNetworkName());
        sdkVersion = AdNetworkMapper.getSdkVersion(adapterInfo.getNetworkName());
        this.extras = extras;
        this.reporter = reporter;
        this.gameId = gameId;
    }

    @Override
    public void onFailed(AdapterInitializationError error, String errorMessage) {
        // Example: built at 10000 ms of uptime and failed at 10350, the report carries 350.
        long duration = SystemClock.elapsedRealtime() - startTime;

        Logger.warning(networkName + " adapter failed to initialize. Adapter Version: " + adapterVersion + ". SDK Version: " + sdkVersion + ".");
        // Unlike the success report, this also carries the adapter's message and its error kind.
        reporter.reportAdapterInitFailed(
                gameId,
                "00000000-0000-0000-0000-000000000000",
                AdNetworkMapper.toAdNetwork(networkName),
                extras,
                duration,
                errorMessage,
                error
        );
    }

    @Override
    public void onInitialized() {
        long duration = SystemClock.elapsedRealtime() - startTime;
        Logger.info(networkName + " adapter initialized. Adapter Version: " + adapterVersion + ". SDK Version: " + sdkVersion + ".");
        reporter.reportAdapterInitSuccess(
                gameId,
                "00000000-0000-0000-0000-000000000000",
                AdNetworkMapper.toAdNetwork(networkName),
                extras,
                duration
        );
    }
}

/*
 * Collects header-bidding signals for a configuration request. Initialization registers each
 * bidder by network name. getNetworkConfigs then walks every registered bidder, polling until it
 * leaves the initializing state or a shared deadline passes. It adds a signal with tokenOf's token
 * for each initialized bidder and reports every outcome to diagnostics.
 */
package app.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import api.AdSignal;
import diagnostics.AdEventTracker;
import facebookadapter.BidderTokenFetcher;

/**
 * Keeps the header bidders initialization registers. An ad unit's request carries a signal from
 * each that is initialized; one still initializing is waited for up to the header bidding token
 * fetch timeout, and one that is not ready then is reported and left out. A signal carries the
 * bidder's token: bidding network's bidder token, fetched for each request; the other networks
 * give none, so theirs is empty.
 */
public class DefaultWaterfallLoader implements WaterfallLoader {
    public final AdEventTracker diagnostics;
    public final Map<String, AdapterInfo> headerBidders = new ConcurrentHashMap<>();
    /**
     * Stays 0 until set, so by default initializing bidders are not waited for.
     */
    public volatile long headerBiddingTokenFetchTimeout;
    public final BidderTokenFetcher bidderToken = new BidderTokenFetcher();

    public DefaultWaterfallLoader(AdEventTracker diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public void register(String networkName, AdapterInfo adapter) {
        // A second adapter for the same name replaces the first.
        headerBidders.put(networkName, adapter);
    }

    @Override
    public void setHeaderBiddingTokenFetchTimeout(long timeoutInMilliseconds) {
        this.headerBiddingTokenFetchTimeout = timeoutInMilliseconds;
    }

    @Override
    public ArrayList<AdSignal> getNetworkConfigs(String gameId, String adUnitId) {
        ArrayList<AdSignal> signals = new ArrayList<>();
        long start = SystemClock.elapsedRealtime();
        // One deadline covers all bidders: with a 500 ms timeout, a bidder that takes 400 ms
        // leaves 100 ms for the rest.
        long deadline = System.nanoTime() + headerBiddingTokenFetchTimeout * 1_000_000L;
        // The concurrent map lets register run during this walk; the order follows the map, not
        // registration.
        for (AdapterInfo bidder : headerBidders.values()) {
            // Every registered adapter must be an InitializationAdapterHolder, or the cast throws.
            InitializationAdapterHolder holder = (InitializationAdapterHolder) bidder;
            while (holder.state.get() == SdkState.INITIALIZING && System.nanoTime() < deadline) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Restoring the interrupt flag makes the next bidder's sleep throw at once, so
                    // no later bidder is waited for either.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            if (holder.state.get() == SdkState.INITIALIZED) {
                signals.add(new AdSignal(holder.getNetworkName(), tokenOf(holder)));
                diagnostics.reportHeaderBiddingTokenSuccess(gameId, adUnitId, holder.adNetwork, start);
            } else {
                diagnostics.reportHeaderBiddingTokenFailed(gameId, adUnitId, holder.adNetwork,
                        HeaderBiddingTokenError.ADAPTER_NOT_INITIALIZED,
                        holder.adNetwork + " is not initialized.", start);
            }
        }
        return signals;
    }

    /**
     * The bidder's token; the fetch runs on the calling thread, and a failed one leaves the last
     * token fetched.
     */
    public String tokenOf(InitializationAdapterHolder holder) {
        if (holder.adNetwork != AdNetwork.FACEBOOK) {
            return "";
        }
        // A fetch starts only when this call flips fetchInProgress from false to true; otherwise
        // the stored token is used without waiting.
        if (bidderToken.fetchInProgress.compareAndSet(false, true)) {
            new BackgroundTask(bidderToken, holder.environment.context).run();
        }
        String token = bidderToken.token.get();
        // With no token yet, the result is the empty string, as for networks that give none.
        return token == null ? "" : token;
    }
}

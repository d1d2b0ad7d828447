/*
 * Two atomic fields shared across threads without locks. token starts null until a fetch stores
 * one, and fetchInProgress starts false.
 */
package facebookadapter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The bidding network bidder token for header bidding: token holds the last one fetched, and
 * fetchInProgress is set while a fetch runs in the background.
 */
public class BidderTokenFetcher {
    public final AtomicReference<String> token = new AtomicReference<>();
    public final AtomicBoolean fetchInProgress = new AtomicBoolean(false);
}

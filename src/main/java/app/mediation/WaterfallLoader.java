/*
 * Adds one setter to the adapter registry, taking the token fetch timeout as a long.
 */
package app.mediation;

/**
 * The registry of header bidders a waterfall's request carries signals from, with how long it
 * waits for them.
 */
public interface WaterfallLoader extends AdapterRegistry {
    void setHeaderBiddingTokenFetchTimeout(long timeoutInMilliseconds);
}

/*
 * Reported through AdEventTracker.reportHeaderBiddingTokenFailed; the enum holds a single reason.
 */
package com.unity3d.mediation.errors;

/**
 * Why an adapter gave no header bidding token.
 */
public enum HeaderBiddingTokenError {
    ADAPTER_NOT_INITIALIZED
}

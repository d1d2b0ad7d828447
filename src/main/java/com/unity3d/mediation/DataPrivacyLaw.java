/*
 * Saved by name as preference keys, so the names must stay stable.
 */
package com.unity3d.mediation;

/**
 * The privacy laws a user's consent is recorded under.
 */
public enum DataPrivacyLaw {
    GDPR,
    CCPA
}

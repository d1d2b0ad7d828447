/*
 * Saved by name in DataPrivacy, so renaming a constant breaks saved consents.
 */
package com.unity3d.mediation;

/**
 * A user's answer under one privacy law.
 */
public enum ConsentStatus {
    NOT_DETERMINED,
    GIVEN,
    DENIED
}

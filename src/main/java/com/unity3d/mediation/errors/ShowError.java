package com.unity3d.mediation.errors;

/**
 * Why an ad failed to show.
 */
public enum ShowError {
}

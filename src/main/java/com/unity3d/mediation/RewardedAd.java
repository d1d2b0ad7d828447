package com.unity3d.mediation;

/**
 * A rewarded ad unit.
 */
public class RewardedAd {
}

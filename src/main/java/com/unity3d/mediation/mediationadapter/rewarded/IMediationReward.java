/*
 * Both values arrive as strings, in the network's own terms.
 */
package com.unity3d.mediation.mediationadapter.rewarded;

/**
 * The reward a network grants, as the network states it.
 */
public interface IMediationReward {
    String getAmount();

    String getType();
}

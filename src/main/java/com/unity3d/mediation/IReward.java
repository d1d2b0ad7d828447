/*
 * Both the amount and the type of a reward reach the app as strings.
 */
package com.unity3d.mediation;

/**
 * The reward a rewarded ad gives the user.
 */
public interface IReward {
    String getAmount();

    String getType();
}

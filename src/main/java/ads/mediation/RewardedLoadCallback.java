package ads.mediation;

/**
 * The load callback as a rewarded ad unit's relay to the app's listener implements it.
 */
public interface RewardedLoadCallback extends LoadCallback {
}

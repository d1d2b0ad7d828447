package com.unity3d.mediation.mediationadapter.rewarded;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdAdapter;

/**
 * A network's rewarded adapter: its createAd gives an {@link IMediationRewardedAd}.
 */
public interface IMediationRewardedAdapter extends IMediationAdAdapter {
}

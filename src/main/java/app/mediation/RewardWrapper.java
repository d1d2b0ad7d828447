/*
 * Adapts an IMediationReward to the public IReward interface by forwarding getAmount and getType
 * to the wrapped reward on each call.
 */
package app.mediation;

import com.unity3d.mediation.IReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

public class RewardWrapper implements IReward
{
    public final IMediationReward reward;

    public RewardWrapper(IMediationReward reward)
    {
        this.reward = reward;
    }

    @Override
    public String getAmount()
    {
        return reward.getAmount();
    }

    @Override
    public String getType()
    {
        return reward.getType();
    }
}

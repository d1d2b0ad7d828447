/*
 * Exposes a mediation reward by reading "amount" and "currency" from a string map. A missing
 * amount falls back to "1.0" and a missing currency to an empty type.
 */
package mediation.applovin;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

import java.util.HashMap;
import java.util.Map;

public class RewardData implements IMediationReward
{
  public Map<String, String> parameters;
  public final int mode;

  @SuppressWarnings("unchecked")
  public RewardData(Map parameters){
    mode = 0;
    // The raw map is cast without a check, so its keys and values must be strings or the getters
    // fail when they read them.
    this.parameters = (Map<String, String>) parameters;
  }

  public RewardData(int mode){
    this.mode = mode;
    switch (mode){
      case 2: {
        parameters = new HashMap<>();
        break;
      }
      default: {
        parameters = new HashMap<>();
      }
    }
  }

  @Override
  public String getAmount()
  {
    String amount = parameters.get("amount");
    return amount == null ? "1.0" : amount;
  }

  @Override
  public String getType()
  {
    String currency = parameters.get("currency");
    return currency == null ? "" : currency;
  }
}

/*
 * Connects one AppLovin incentivized interstitial to the mediation rewarded listeners, acting as
 * its load, reward, display, click and playback callback target. Load, display and click events go
 * to the public load or show listener when one is set. Reward outcomes other than a verified
 * reward are only logged. A reward is granted only after two separate callbacks have both arrived,
 * in either order: a verified reward map and a playback end marked fully watched. dispatchReward
 * checks both.
 */
package mediation.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import java.util.Map;

public class RewardedAdListener implements AppLovinAdLoadListener,
                                    AppLovinAdRewardListener,
                                    AppLovinAdDisplayListener,
                                    AppLovinAdClickListener,
                                    AppLovinAdVideoPlaybackListener
{
  public final AppLovinIncentivizedInterstitial incentivizedAd;
  public IMediationRewardedLoadListener loadListener;
  public IMediationRewardedShowListener showListener;

  public AppLovinAd ad;

  /**
   * Each of these two fields is set by its own callback, and both must be set before
   * dispatchReward fires.
   */
  public boolean fullyWatched = false;
  public RewardData reward = null;

  public RewardedAdListener(AppLovinSdk sdk, String zoneId){
    incentivizedAd = AppLovinIncentivizedInterstitial.create(zoneId, sdk);
  }

  /**
   * Synchronized so the two triggering callbacks cannot interleave the check and the dispatch.
   * Example: userRewardVerified arrives first and sets reward while fullyWatched is still false,
   * so nothing fires; videoPlaybackEnded(true) then passes both checks and rewards the user once.
   */
  public final synchronized void dispatchReward(){

    if(fullyWatched && reward != null){
      showListener.onUserRewarded(reward);
    }
  }


  @Override
  public void adReceived(AppLovinAd ad)
  {
    this.ad = ad;

    if(loadListener != null)
      loadListener.onLoaded();
  }

  @Override
  public void failedToReceiveAd(int code)
  {
    if(loadListener != null){
      // Same mapping as for interstitials: 204 becomes NO_FILL, and every other code becomes an ad
      // network error.
      AdapterLoadError error = (code == 204 ? AdapterLoadError.NO_FILL : AdapterLoadError.ADAPTER_AD_NETWORK_ERROR);
      loadListener.onFailed(error, "AppLovin error with code ("+code+") and message (Information on AppLovin error codes can be found here: https://monetization-support.applovin.com/hc/en-us/articles/115000420408-What-are-the-Android-error-codes-and-what-do-they-mean-)");
    }
  }

  @Override
  public void userRewardVerified(AppLovinAd ad, Map<String, String> map)
  {
    // The map is wrapped, not copied, and amount and currency are read from it only when the
    // reward is queried.
    reward = new RewardData(map);
    dispatchReward();
  }

  @Override
  public void userOverQuota(AppLovinAd ad, Map<String, String> map)
  {
    // An over-quota or rejected reward is only logged. reward stays null, so no reward is
    // dispatched.
    Logger.warning("Rewarded video request did exceed quota of the day with response "+map);
  }

  @Override
  public void userRewardRejected(AppLovinAd ad, Map<String, String> map)
  {
    Logger.warning("Rewarded video request was rejected with response: "+map);
  }

  @Override
  public void validationRequestFailed(AppLovinAd ad, int errorCode)
  {
    Logger.warning("Rewarded video validationRequestFailed with error code("+errorCode+") for ad zoneId("+ad.getZoneId()+")");
  }

  @Override
  public void userDeclinedToViewAd(AppLovinAd ad)
  {
    Logger.info("AppLovin experienced a show error: User declined to view rewarded ad");
    // Declining to view the ad is reported as a close, not as a failure.
    if(showListener != null)
      showListener.onClosed();
  }

  @Override
  public void adDisplayed(AppLovinAd ad)
  {
    if(showListener != null){
      showListener.onShown();
      showListener.onImpression();
    }
  }

  @Override
  public void adHidden(AppLovinAd ad)
  {
    if(showListener != null)
      showListener.onClosed();
  }

  @Override
  public void adClicked(AppLovinAd ad)
  {
    if(showListener != null)
      showListener.onClicked();
  }


  @Override
  public void videoPlaybackBegan(AppLovinAd ad){
    // Nothing to do when a video begins playing.
  }

  @Override
  public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched)
  {
    //Called when a video finishes playing.
    // The 'percentViewed' param indicates what percentage of the video was viewed
    // The 'fullyWatched' param indicates whether or not the whole video was watched.

    this.fullyWatched = fullyWatched;
    // A partial view records false here, so dispatchReward grants nothing even when a verified
    // reward exists.
    dispatchReward();
  }
}

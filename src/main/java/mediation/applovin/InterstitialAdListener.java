/*
 * Connects one AppLovin interstitial dialog to the mediation interstitial listeners. The object is
 * the AppLovin load, display and click callback target and stores the received ad. It forwards
 * each event to whichever mediation load or show listener is currently assigned in its public
 * fields, and skips the forward while that listener is null.
 */
package mediation.applovin;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

public class InterstitialAdListener implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener
{
  public final AppLovinSdk sdk;
  public final AppLovinInterstitialAdDialog dialog;
  public IMediationInterstitialLoadListener loadListener;
  public IMediationInterstitialShowListener showListener;


  public AppLovinAd ad;

  public InterstitialAdListener(Context context, AppLovinSdk sdk)
  {
    this.sdk = sdk;
    // Display and click callbacks are wired here. Load callbacks arrive only where this object is
    // passed as the load listener.
    this.dialog = AppLovinInterstitialAd.create(sdk, context);

    this.dialog.setAdDisplayListener(this);
    this.dialog.setAdClickListener(this);
  }


  @Override
  public void adReceived(AppLovinAd ad)
  {
    // The ad is kept so it can be shown later; a later receipt replaces it.
    this.ad = ad;

    if(loadListener != null)
      loadListener.onLoaded();
  }

  @Override
  public void failedToReceiveAd(int code)
  {
    if(loadListener != null){
      // Code 204 maps to NO_FILL, and any other code, such as 500, maps to
      // ADAPTER_AD_NETWORK_ERROR. The code number is included in the message text.
      AdapterLoadError error = code == 204 ? AdapterLoadError.NO_FILL : AdapterLoadError.ADAPTER_AD_NETWORK_ERROR;
      loadListener.onFailed(error, "AppLovin error with code ("+code+") and message (Information on AppLovin error codes can be found here: https://monetization-support.applovin.com/hc/en-us/articles/115000420408-What-are-the-Android-error-codes-and-what-do-they-mean-)");
    }
  }

  @Override
  public void adDisplayed(AppLovinAd ad)
  {
    // One display is reported twice, as shown and as an impression, in that order.
    if(showListener != null){
      showListener.onShown();
      showListener.onImpression();
    }
  }

  @Override
  public void adHidden(AppLovinAd ad)
  {
    // Hiding the dialog is reported as a close.
    if(showListener != null)
      showListener.onClosed();
  }

  @Override
  public void adClicked(AppLovinAd ad)
  {
    if(showListener != null)
      showListener.onClicked();
  }

}

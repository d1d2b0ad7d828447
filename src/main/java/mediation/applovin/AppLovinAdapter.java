/*
 * Starts the AppLovin SDK through the shared INSTANCE and queues each caller's listener until the
 * outcome is known. The first caller claims the initializing flag and picks an SDK instance,
 * either from the configured key or, when a key is declared in the app manifest, from the
 * manifest. It then applies the privacy flags from AdapterConfig and starts SDK initialization,
 * handing this adapter to an InitCallback. Callers that arrive while the attempt is running only
 * enqueue their listener. When no key is found, every queued listener gets a failure and the flag
 * is cleared so that a later call can retry.
 */
package mediation.applovin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import l1.InitCallback;

public class AppLovinAdapter implements Initializable
{
  public static final AppLovinAdapter INSTANCE = new AppLovinAdapter();

  /**
   * Null counts as false for both flags. initializing stays true while a start attempt is running.
   */
  public final AtomicReference<Boolean> initializing    = new AtomicReference<>();
  public final AtomicReference<Boolean> initialized     = new AtomicReference<>();
  /**
   * Listeners waiting on the current initialization attempt. A concurrent queue lets callers
   * enqueue while the failure path drains it.
   */
  public final ConcurrentLinkedQueue<IMediationInitializationListener> pendingListeners = new ConcurrentLinkedQueue<>();

  public AppLovinSdk sdk;


  public boolean isInitialized()
  {
    Boolean initialized = this.initialized.get();
    return initialized != null && initialized;
  }

  @Override
  public void initialize(Context context, AdapterConfig config, IMediationInitializationListener listener)
  {
    // If the mediation adapter is already initialized, invoke success event and return.
    if (isInitialized()){
      listener.onInitialized();
      return;
    }

    // Save the pending initialization listener.
    pendingListeners.add(listener);

    // Another listener is already initializing the mediation adapter. Return early.
    Boolean initializing = this.initializing.get();
    if (initializing != null && initializing){
      return;
    }
    this.initializing.set(true);

    // Use the SDK key from the configuration if one was given.
    String sdkKey = config.getSdkKey();
    if (!sdkKey.isEmpty()){
      AppLovinSdkSettings sdkSettings = new AppLovinSdkSettings(context);
      sdk = AppLovinSdk.getInstance(sdkKey, sdkSettings, context);
    }else {
      // If not, attempt to retrieve from manifest file.
      boolean foundManifestKey = false;
      PackageManager pm = context.getPackageManager();
      try {
        // Only checks that a non-empty applovin.sdk.key entry exists. The value itself is not
        // passed on; the no-key getInstance(context) is used instead.
        ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = ai.metaData;
        if (metaData != null) {
          String metaDataKey = metaData.getString("applovin.sdk.key");
          if (metaDataKey != null && !metaDataKey.isEmpty()) {
            foundManifestKey = true;
          }
        }
      } catch (PackageManager.NameNotFoundException exception) {
        exception.printStackTrace();
      }

      // A null sdk here sends control to the failure branch at the end.
      sdk = foundManifestKey ?  AppLovinSdk.getInstance(context) : null;
    }

    // Set user consent.
    if (config.gdprConsent != null) {
      // The consent strings come from AdapterConfig as "true" or "false". Boolean.parseBoolean
      // treats any other text as false.
      AppLovinPrivacySettings.setHasUserConsent(Boolean.parseBoolean(config.gdprConsent), context);
    }
    if (config.ageRestriction != null) {
      AppLovinPrivacySettings.setIsAgeRestrictedUser(Boolean.parseBoolean(config.ageRestriction), context);
    }
    // AppLovin uses the DoNotSell value differently than Unity Mediation states it (opposite
    // values).
    if (config.ccpaConsent != null) {
      AppLovinPrivacySettings.setDoNotSell(Boolean.parseBoolean(config.ccpaConsent), context);
    }

    // Initialize the AppLovin SDK.
    if (sdk != null) {
      sdk.initializeSdk(new InitCallback(this));
    } else {
      // Drains with poll until the queue is empty, so each listener queued up to this point gets
      // one failure callback. The null check covers the queue emptying between isEmpty and poll.
      while (!pendingListeners.isEmpty()) {
        IMediationInitializationListener mediationInitializationListener = pendingListeners.poll();
        if(mediationInitializationListener != null)
          mediationInitializationListener.onFailed(AdapterInitializationError.ADAPTER_PARAM_FAILURE,"SDK key not found or is missing in the manifest");
      }
      // Clearing the flag lets a later initialize call try again instead of returning early.
      this.initializing.set(false);
    }
  }
}

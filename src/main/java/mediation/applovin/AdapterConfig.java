/*
 * Holds the values the AppLovin adapter needs at setup: the SDK key, the zone id, an age
 * restriction flag and consent flags. Consent and age values are kept as the strings "true" or
 * "false", or null when unknown. fromConfiguration reads the adapter parameters and privacy-law
 * statuses from a mediation configuration and turns them into these strings, which the adapter
 * parses later.
 */
package mediation.applovin;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.util.Map;

public class AdapterConfig
{
  public final String sdkKey;
  public final String zoneId;
  public final String gdprConsent;
  public final String ageRestriction;
  public final String ccpaConsent;

  public AdapterConfig(String sdkKey, String zoneId, String gdprConsent, String ageRestriction, String ccpaConsent){
    this.sdkKey = sdkKey;
    this.zoneId = zoneId;

    this.gdprConsent = gdprConsent;
    this.ageRestriction = ageRestriction;
    this.ccpaConsent = ccpaConsent;
  }

  /**
   * Returns an empty string instead of null, so callers can test isEmpty() to decide whether to
   * fall back to the manifest key.
   */
  public String getSdkKey()
  {
    return sdkKey == null ? "" : sdkKey;
  }


  public static AdapterConfig fromConfiguration(final MediationAdapterConfiguration configuration)
  {
    String sdkKey = configuration.getAdapterParameter("sdkKey"),
           zoneId = configuration.getAdapterParameter("zoneId"),
           ageRestriction = configuration.getAdapterParameter("ageRestriction");
    Map<DataPrivacyLaw, ConsentStatus> privacyLaws = configuration.getPrivacyLawParameters();
    String ccpaConsent = null;
    String gdprConsent = null;

    // A GDPR status that is absent, or is neither GIVEN nor DENIED, leaves gdprConsent null, which
    // the adapter treats as "do not set".
    ConsentStatus gdprStatus = privacyLaws.get(DataPrivacyLaw.GDPR);
    if(gdprStatus != null)
      switch (gdprStatus){
        case GIVEN:{
          gdprConsent = "true";
          break;
        }
        case DENIED:{
          gdprConsent = "false";
          break;
        }
      }

    // The CCPA value is stored as a do-not-sell flag, the inverse of consent: GIVEN becomes
    // "false" and DENIED becomes "true".
    ConsentStatus ccpaStatus = privacyLaws.get(DataPrivacyLaw.CCPA);
    if(ccpaStatus != null)
      switch (ccpaStatus){
        case GIVEN:{
          ccpaConsent = "false";
          break;
        }
        case DENIED:{
          ccpaConsent = "true";
          break;
        }
      }
    return new AdapterConfig(sdkKey, zoneId, gdprConsent, ageRestriction, ccpaConsent);
  }
}

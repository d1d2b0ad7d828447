// Stand-in for the ads SDK's mediation load callback (ad service, not rebuilt).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    void onFailure(AdError adError);

    void onFailure(String error);

    MediationAdCallbackT onSuccess(MediationAdT ad);
}

// Stand-in for Google Mobile Ads' native ad mapper (ad service, not rebuilt).
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}

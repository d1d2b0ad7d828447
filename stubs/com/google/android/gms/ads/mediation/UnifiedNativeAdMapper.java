// Stand-in for the ads SDK's native ad mapper (ad service, not rebuilt).
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}

/*
 * Holds the mapper as given, so the receiver gets the same instance.
 */
package task;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/**
 * Hands a native ad mapper across to the ad's listener.
 */
public class NativeAdMapperWrapper {
    public final UnifiedNativeAdMapper mapper;

    public NativeAdMapperWrapper(UnifiedNativeAdMapper mapper) {
        this.mapper = mapper;
    }
}

// Stand-in for AppLovin's SDK instance (ad service, not rebuilt): one instance per SDK key, started
// once with the start answered on the main thread; its ads load only once it has started.
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppLovinSdk {
    public static final String VERSION = "stand-in";

    private static final Map<String, AppLovinSdk> INSTANCES = new ConcurrentHashMap<>();

    private final AppLovinAdService adService = new AppLovinAdService(this);
    volatile boolean started;

    /** Told on the main thread once the SDK has started. */
    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    /**
     * Settings and context are ignored here, unlike AppLovin.
     */
    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return INSTANCES.computeIfAbsent(sdkKey, key -> new AppLovinSdk());
    }

    /**
     * The instance of the key in the manifest's "applovin.sdk.key" meta-data.
     */
    public static AppLovinSdk getInstance(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return getInstance(metaData.getString("applovin.sdk.key"), new AppLovinSdkSettings(context), context);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only flags the start; AppLovin contacts its servers before calling back.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            this.started = true;
            listener.onSdkInitialized();
        });
    }

    public AppLovinAdService getAdService() {
        return this.adService;
    }
}

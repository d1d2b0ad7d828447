/*
 * initialize creates the shared MediationServices under a class lock the first time it runs,
 * preferring the application context, then passes the configuration to its SDK;
 * getInitializationState reports UNINITIALIZED until that first call.
 */
package com.unity3d.mediation;

import android.content.Context;

import app.mediation.MediationServices;

/**
 * The SDK's entry point for an app. The first initialize makes the SDK's parts as
 * MediationServices.instance, which the ad units then take theirs from.
 */
public final class Mediation {

    private Mediation() {
    }

    /**
     * Starts the SDK for configuration's game; its listener hears of the outcome on the main thread.
     */
    public static void initialize(Context context, InitializationConfiguration configuration) {
        synchronized (Mediation.class) {
            if (MediationServices.instance == null) {
                // The application context is used when there is one, so the services keep the
                // app-wide context rather than the caller's; the passed context is only the
                // fallback.
                Context application = context.getApplicationContext();
                MediationServices.instance = new MediationServices(application != null ? application : context);
            }
        }
        MediationServices.instance.sdk.initialize(configuration);
    }

    public static InitializationState getInitializationState() {
        MediationServices services = MediationServices.instance;
        return services == null ? InitializationState.UNINITIALIZED : services.sdk.getState();
    }
}

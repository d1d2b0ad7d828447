// Stands in for the measurement utilities: permission, manifest and app id checks.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemProperties;
import android.text.TextUtils;

public class s_2 extends o_2 {
    public s_2(l_2 a_6) {
        super(a_6);
    }

    /** Whether faster debug logging is set for appId. */
    public boolean H(String appId) {
        return appId != null && appId.equals(SystemProperties.get("debug.firebase.analytics.app"));
    }

    /** Whether the app holds permission. */
    public boolean E(String permission) {
        return this.a_6.a.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the app's ids changed since they were stored: the GMP app id, or with none the AdMob
     * app id. A change counts only against an id stored before.
     */
    public boolean o(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (!TextUtils.isEmpty(gmpAppId)) {
            return !TextUtils.isEmpty(storedGmpAppId) && !gmpAppId.equals(storedGmpAppId);
        }
        return !TextUtils.isEmpty(storedAdmobAppId) && !storedAdmobAppId.equals(admobAppId);
    }

    /** Whether the app declares the measurement receiver, enabled. */
    public static boolean X(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the app declares the measurement service, enabled. */
    public static boolean D(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

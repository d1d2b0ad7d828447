// Stands in for the measurement utilities: name and value checks, bundle puts and error reports.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.TextUtils;

import java.util.Collection;

import receivers.BundleReceiver;

public class s_2 extends o_2 {

    /** Hears of an error code, with the name and value it is about. */
    public interface ErrorListener {
        void onError(int code, String name, String value, int valueLength);
    }

    public s_2(l_2 a_6) {
        super(a_6);
    }

    /** Whether value holds several values: an array, a collection or a Bundle. */
    public boolean p0(Object value) {
        return value != null && (value.getClass().isArray() || value instanceof Collection || value instanceof Bundle);
    }

    /** Reports code to listener when reportFlag is non-zero. */
    public void A(ErrorListener listener, String appId, int code, String name, String value, int valueLength, int reportFlag) {
        if (listener != null && reportFlag != 0) {
            listener.onError(code, name, value, valueLength);
        }
    }

    /** A name is invalid when empty, not starting with a letter or holding other than letters, digits and '_'. */
    public static boolean F(String name) {
        return name == null || name.isEmpty() || !Character.isLetter(name.charAt(0))
                || !name.chars().allMatch(c -> Character.isLetterOrDigit(c) || c == '_');
    }

    /** Whether value fits maxLength characters; a longer String is logged and refused. */
    public boolean q0(String kind, String name, int maxLength, Object value) {
        if (value instanceof String && ((String) value).length() > maxLength) {
            this.a_6.getLogger().warning.logWithValues("Value is too long; discarded. Value kind, name", kind, name);
            return false;
        }
        return true;
    }

    /** Puts a String, Long or Double value into bundle under key. */
    public void z(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        }
    }

    /** Answers receiver with value under the key "result". */
    public void T(BundleReceiver receiver, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("result", value);
        receiver.onBundle(bundle);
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

// Stands in for the services library's precondition checks.
package com.google.android.gms.common.internal;

import android.os.Looper;
import android.text.TextUtils;

public class g_2 {
    /** Throws IllegalStateException with message when not called on the main thread. */
    public static void d(String message) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException(message);
        }
    }

    /** Gives value back, or throws IllegalArgumentException when it is null or empty. */
    public static String e(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Gives value back, or throws NullPointerException with message when it is null. */
    public static <T> T i(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}

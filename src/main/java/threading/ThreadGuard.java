/*
 * Compares the caller's looper with the main one; a thread with no looper gets null and so false.
 */
package threading;

import android.os.Looper;

/**
 * Tells which thread the caller runs on.
 */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

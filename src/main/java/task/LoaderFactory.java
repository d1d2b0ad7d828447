/*
 * Each call must return a new p0_2 loader, never a shared one.
 */
package task;

import com.google.android.gms.internal.ads.p0_2;

/**
 * Makes a fresh media loader per call.
 */
public interface LoaderFactory {
    p0_2 createLoader();
}

/*
 * Each call must return a new c2_2, never a shared one.
 */
package task;

import com.google.android.gms.internal.ads.c2_2;

/**
 * Makes a fresh data source per call.
 */
public interface DataSourceFactory {
    c2_2 createDataSource();
}

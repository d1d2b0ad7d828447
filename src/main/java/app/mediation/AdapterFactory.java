/*
 * Keeps the adapters' current context; prepare swaps in the activity that a load is for.
 */
package app.mediation;

import android.app.Activity;
import android.content.Context;

import loading.LoaderFactory;

/**
 * The environment the network adapters run in: the context they are started with, which becomes
 * the activity an ad unit loads for.
 */
public class AdapterFactory implements LoaderFactory {
    /**
     * volatile so that a context set by prepare on one thread is seen by loads on another.
     */
    public volatile Context context;

    public AdapterFactory(Context context) {
        this.context = context;
    }

    @Override
    public void prepare(Activity activity) {
        this.context = activity;
    }
}

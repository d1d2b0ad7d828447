// Stands in for the ads SDK's media view callback: the host and media container a web view
// reports to.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

import app.task.AdViewHost;

public class ye {
    public final AdViewHost a;
    public final ViewGroup b;

    public ye(AdViewHost host, ViewGroup container) {
        this.a = host;
        this.b = container;
    }
}

// Stands in for the ads SDK's request relay: d handles the requests it is handed.
package com.google.android.gms.internal.ads;

import app.task.RequestHandler;

public class hh {
    public RequestHandler d;
}

// Stands in for a request of the ads SDK's request queue: the URL it goes to.
package com.google.android.gms.internal.ads;

public class rt {
    public final String url;

    public rt(String url) {
        this.url = url;
    }
}

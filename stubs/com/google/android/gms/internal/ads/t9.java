// Stands in for the ads SDK's web view host: a is the WebView it loads into.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class t9 {
    public WebView a;
}

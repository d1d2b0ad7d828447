// Stand-in for an ads SDK internal web view source (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public class xe {
}

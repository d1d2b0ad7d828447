// Stand-in for an ads SDK internal source (renamed internal, not rebuilt).
package com.google.android.gms.internal.ads;

public class wf {
}

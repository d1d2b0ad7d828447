// Stand-in for the ads SDK's own network adapter class, the key under which an ad request
// carries the AdMob network's extras (consent flags).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

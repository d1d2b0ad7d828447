// Stand-in for the ads SDK's initialization status (ad service, not rebuilt): the adapters'
// statuses, of which the stand-in has none.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

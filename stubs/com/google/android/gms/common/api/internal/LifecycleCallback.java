// Stands in for the services library's lifecycle callback: work tied to an activity's lifecycle.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
}

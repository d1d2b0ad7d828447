// Stands in for Play services' lifecycle callback: work tied to an activity's lifecycle.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
}

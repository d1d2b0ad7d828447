/*
 * Holds an Activity in a final field typed as Object, after passing it to g_2.i with a
 * null-message.
 */
package app.signin.tasks;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public class ActivityHolder {

  public final Object activity;

  public ActivityHolder(@RecentlyNonNull Activity activity){
    com.google.android.gms.common.internal.g_2.i(activity, "Activity must not be null");
    this.activity = activity;
  }
}

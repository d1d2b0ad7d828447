/*
 * Gives lifecycle callbacks their Activity and stores them under string keys; getCallbackOrNull
 * finds one by key and expected type, and may return null.
 */
package app.signin.tasks;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleHost {

  @RecentlyNonNull
  Activity getActivity();

  void addCallback(@RecentlyNonNull String key, @RecentlyNonNull LifecycleCallback lifecycleCallback);

  @RecentlyNullable
  <T extends LifecycleCallback> T getCallbackOrNull(@RecentlyNonNull String key, @RecentlyNonNull Class<T> type);


}

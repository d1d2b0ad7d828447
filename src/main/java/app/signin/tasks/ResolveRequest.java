/*
 * An ApiCall that also keeps a handler in listener; features, enabled flag and tag go to ApiCall.
 */
package app.signin.tasks;

import connection.FeatureSpec;

public final class ResolveRequest extends ApiCall {

  public final ApiCall.Handler listener;

  public ResolveRequest(ApiCall.Handler handler, FeatureSpec[] features, boolean enabled, int tag) {
    super(features, enabled, tag);
    listener = handler;
  }

}

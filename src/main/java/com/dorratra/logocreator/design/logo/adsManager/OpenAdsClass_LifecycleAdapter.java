/*
 * Routes process lifecycle events to OpenAdsClass: only ON_START reaches it, as a call to
 * onMoveToForeground, and ON_ANY passes are ignored.
 */
package com.dorratra.logocreator.design.logo.adsManager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OpenAdsClass_LifecycleAdapter implements GeneratedAdapter {
  public final OpenAdsClass target;

  public OpenAdsClass_LifecycleAdapter(OpenAdsClass target) {
    this.target = target;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Without a logger the call always runs; with one, approveCall lets it run only once per
      // event, so the method is not invoked twice for the same ON_START.
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        target.onMoveToForeground();
      }
    }
  }
}

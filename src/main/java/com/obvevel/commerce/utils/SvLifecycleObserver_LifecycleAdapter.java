/*
 * Dispatches lifecycle events to SvLifecycleObserver through direct calls. ON_PAUSE, ON_RESUME,
 * ON_STOP and ON_START each invoke one handler and return, while ON_CREATE, ON_DESTROY and the
 * onAny pass invoke nothing.
 */
package com.obvevel.commerce.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to the SvLifecycleObserver callbacks.
 */
public class SvLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  public final SvLifecycleObserver mReceiver;

  public SvLifecycleObserver_LifecycleAdapter(SvLifecycleObserver receiver) {
    this.mReceiver = receiver;
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The observer declares no ON_ANY handler, so the onAny pass has nothing to call.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      // With a logger present, the handler runs only if approveCall allows it for this method
      // name; without a logger it always runs.
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        mReceiver.onAppBackgrounded();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        mReceiver.onAppForegrounded();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onAppStopped", 1)) {
        mReceiver.onAppStopped();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onAppStarted", 1)) {
        mReceiver.onAppStarted();
      }
      return;
    }
  }
}

/*
 * Passes each lifecycle event to the matching method of the wrapped observer: pause, resume, stop
 * and start. When a MethodCallsLogger is supplied, a method runs only if approveCall agrees. This
 * keeps one method from being called twice for the same dispatch. Without a logger, every matching
 * event calls through.
 */
package com.obvevel.commerce.ui.chat.service;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SvLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    public final SvLifecycleObserver observer;

    public SvLifecycleObserver_LifecycleAdapter(SvLifecycleObserver svLifecycleObserver) {
        this.observer = svLifecycleObserver;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // No handler is bound to ON_ANY, so an ON_ANY dispatch does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || methodCallsLogger.approveCall("onAppBackgrounded", 1)) {
                this.observer.onAppBackgrounded();
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || methodCallsLogger.approveCall("onAppForegrounded", 1)) {
                this.observer.onAppForegrounded();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || methodCallsLogger.approveCall("onAppStopped", 1)) {
                this.observer.onAppStopped();
            }
        } else if (event == Lifecycle.Event.ON_START && (!hasLogger || methodCallsLogger.approveCall("onAppStarted", 1))) {
            this.observer.onAppStarted();
        }
    }
}

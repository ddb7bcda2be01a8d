/*
 * Watches the whole process lifecycle and records each start, resume, pause and stop as a
 * DebugEvents analytics event and a debug log line, together with whether the app is currently in
 * the foreground. The constructor registers the instance with ProcessLifecycleOwner, and the
 * generated adapter routes the four events to the annotated methods.
 */
package com.obvevel.commerce.utils;

import android.support.v4.media.c;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;

public final class SvLifecycleObserver implements androidx.lifecycle.LifecycleObserver {
    /**
     * Starts true, set false on pause and stop, set true on resume. Start leaves it unchanged, so
     * "App Started" logs whatever the previous event left.
     */
    public boolean isInForeground;
    
    public SvLifecycleObserver() {
        super();
        timber.log.Timber.d("Starting Observer");
        isInForeground = true;
        // Registering here means that constructing an instance is enough to start receiving
        // process events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    
    public final void logEvent(java.lang.String event) {
        HashMap map = c.f("event", event);
        // Each handler updates the flag before logging, so for example "App Paused" is always
        // logged with false.
        map.put("isInForeground", String.valueOf(isInForeground));
        Analytics.trackEvent("DebugEvents", map);
        timber.log.Timber.d("%s - %s", event, String.valueOf(isInForeground));
    }
    
    @androidx.lifecycle.OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public final void onAppBackgrounded() {
        isInForeground = false;
        logEvent("App Paused");
    }
    
    @androidx.lifecycle.OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public final void onAppForegrounded() {
        isInForeground = true;
        logEvent("App Resumed");
    }
    
    @androidx.lifecycle.OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_STOP)
    public final void onAppStopped() {
        isInForeground = false;
        logEvent("App Stopped");
    }
    
    @androidx.lifecycle.OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_START)
    public final void onAppStarted() {
        logEvent("App Started");
    }
}

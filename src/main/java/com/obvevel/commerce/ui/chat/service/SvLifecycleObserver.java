/*
 * Watches the whole app's process lifecycle. It records each start, resume, pause and stop as an
 * analytics event and a log line, together with the current foreground flag. Pause and stop both
 * clear the flag, stop ChatService and disconnect the shared ChatConnection. Resume sets the flag
 * again; start only records the event.
 */
package com.obvevel.commerce.ui.chat.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.microsoft.appcenter.analytics.Analytics;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.chat.connect.ChatConnection;

import java.util.HashMap;

import timber.log.Timber;

public final class SvLifecycleObserver implements LifecycleObserver {
    public boolean inForeground;

    public SvLifecycleObserver() {
        Timber.Forest.e("Starting Observer");
        // Set before registering because addObserver replays events up to the current lifecycle
        // state. That means onAppStarted and onAppForegrounded may run inside this constructor and
        // read the flag.
        this.inForeground = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // Reports a lifecycle event together with the current foreground state
    public final void trackEvent(String event) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("event", event);
        properties.put("isInForeground", String.valueOf(this.inForeground));
        Analytics.trackEvent("DebugEvents", properties);
        // Logged at error level so the line shows up with any log filter.
        Timber.Forest.e("%s - %s", event, String.valueOf(this.inForeground));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onAppBackgrounded() {
        this.inForeground = false;
        trackEvent("App Paused");
        // This runs on pause and again on stop. A normal move to the background therefore stops
        // the service and disconnects twice, once for each event.
        ChatService.Companion.stopService(SolvApplication.getAppContext());
        ChatConnection.Companion companion = ChatConnection.Companion;
        ChatConnection.instance.disconnect();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onAppForegrounded() {
        this.inForeground = true;
        trackEvent("App Resumed");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppStarted() {
        trackEvent("App Started");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppStopped() {
        // The foreground flag is cleared here as well as on pause, so it stays false until the
        // next ON_RESUME.
        this.inForeground = false;
        trackEvent("App Stopped");
        ChatService.Companion.stopService(SolvApplication.getAppContext());
        ChatConnection.Companion companion = ChatConnection.Companion;
        ChatConnection.instance.disconnect();
    }
}

// Stand-in for the MoEngage SDK class com.moengage.core.MoECallbacks (not served): keeps the
// app-background listeners. The SDK core that would call them is not rebuilt (the app never
// initialises MoEngage), so they are only held.
package com.moengage.core;

import com.moengage.core.listeners.AppBackgroundListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MoECallbacks {
    private static MoECallbacks instance;
    private final Set<AppBackgroundListener> backgroundListeners = new CopyOnWriteArraySet<>();

    public static synchronized MoECallbacks getInstance() {
        if (instance == null) {
            instance = new MoECallbacks();
        }
        return instance;
    }

    public void addAppBackgroundListener(AppBackgroundListener listener) {
        backgroundListeners.add(listener);
    }
}

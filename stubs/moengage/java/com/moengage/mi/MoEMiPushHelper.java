// Stand-in for the MoEngage SDK class com.moengage.mi.MoEMiPushHelper (not served): holds the Mi
// Push event listeners that the module's controller and token handler notify.
package com.moengage.mi;

import com.moengage.mi.listener.MiPushEventListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MoEMiPushHelper {
    private static final MoEMiPushHelper instance = new MoEMiPushHelper();
    private final Set<MiPushEventListener> eventListeners = new CopyOnWriteArraySet<>();

    public static MoEMiPushHelper getInstance() {
        return instance;
    }

    public Set<MiPushEventListener> getEventListener() {
        return eventListeners;
    }
}

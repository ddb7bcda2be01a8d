// Stand-in for the MoEngage SDK class com.moengage.core.internal.MoEDispatcher (not served). The
// MoEngage servers are not rebuilt: a push token registration is kept in the SDK storage only, and
// interaction data has nowhere to go.
package com.moengage.core.internal;

import android.content.Context;

public class MoEDispatcher {
    private static MoEDispatcher instance;
    private final DeviceAddManager deviceAddManager = new DeviceAddManager();

    public static synchronized MoEDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new MoEDispatcher();
        }
        return instance;
    }

    public DeviceAddManager getDeviceAddManager() {
        return deviceAddManager;
    }

    public void sendInteractionData() {
    }

    /** Nothing about the user is kept, so there is nothing to clear. */
    public void logoutUser(boolean forced) {
    }

    public static class DeviceAddManager {
        public void registerOemPushToken(Context context) {
        }
    }
}

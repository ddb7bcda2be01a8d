// Stand-in for the MoEngage SDK class com.moengage.core.internal.remoteconfig.RConfigManager (not
// served): the remote config, which no MoEngage server turns on, so optional modules stay off.
package com.moengage.core.internal.remoteconfig;

public final class RConfigManager {
    private static final RemoteConfig config = new RemoteConfig();

    private RConfigManager() {
    }

    public static RemoteConfig getConfig() {
        return config;
    }

    public static class RemoteConfig {
        public boolean isMiPushEnabled = false;
    }
}

// Stand-in for the MoEngage SDK class com.moengage.core.SdkConfig (not served): the SDK settings the
// push modules read. No Mi Push app id or key is configured, so Mi Push registration stays off.
package com.moengage.core;

public class SdkConfig {
    private static final SdkConfig config = new SdkConfig();

    public final Push push = new Push();

    public static SdkConfig getConfig() {
        return config;
    }

    public static class Push {
        public final MiPush miPush = new MiPush();
        /** Seconds between token registration retries. */
        public int tokenRetryInterval = 20;
    }

    public static class MiPush {
        public boolean isRegistrationEnabled = true;
        public String appId = "";
        public String appKey = "";
    }
}

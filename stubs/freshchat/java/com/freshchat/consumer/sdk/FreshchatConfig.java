// Stand-in for the Freshchat SDK class com.freshchat.consumer.sdk.FreshchatConfig (not served).
package com.freshchat.consumer.sdk;

/**
 * The app id and key are only stored here; nothing connects with them as the SDK would.
 */
public class FreshchatConfig {
    private final String appId;
    private final String appKey;
    private String domain;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}

// Stand-in for the Freshchat SDK class com.freshchat.consumer.sdk.FreshchatNotificationConfig (not
// served): how Freshchat's own notifications would look.
package com.freshchat.consumer.sdk;

/**
 * Only stores these settings; handleFcmMessage is empty here, so no notification uses them, unlike
 * in the SDK.
 */
public class FreshchatNotificationConfig {
    private boolean soundEnabled;
    private int smallIcon;
    private int largeIcon;
    private String activityOnFinish;

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int icon) {
        this.smallIcon = icon;
        return this;
    }

    public FreshchatNotificationConfig setLargeIcon(int icon) {
        this.largeIcon = icon;
        return this;
    }

    public FreshchatNotificationConfig launchActivityOnFinish(String activityClassName) {
        this.activityOnFinish = activityClassName;
        return this;
    }
}

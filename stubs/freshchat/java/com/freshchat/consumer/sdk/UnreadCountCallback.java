// Stand-in for the Freshchat SDK interface com.freshchat.consumer.sdk.UnreadCountCallback (not
// served).
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {
    void onResult(FreshchatCallbackStatus status, int unreadCount);
}

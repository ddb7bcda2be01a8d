// Stand-in for the Freshchat SDK enum com.freshchat.consumer.sdk.FreshchatCallbackStatus (not
// served).
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS, STATUS_ERROR
}

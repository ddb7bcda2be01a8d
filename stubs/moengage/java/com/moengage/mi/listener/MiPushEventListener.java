// Stand-in for the MoEngage SDK class com.moengage.mi.listener.MiPushEventListener (not served): the
// app's side of Mi Push events; every callback does nothing unless overridden.
package com.moengage.mi.listener;

import android.content.Context;

import com.xiaomi.mipush.sdk.h;

public class MiPushEventListener {
    public void onNonMoEngageNotificationClicked(Context context, h message) {
    }

    public void onNonMoEngagePassThroughMessage(Context context, h message) {
    }

    public void onTokenAvailable(String token) {
    }
}

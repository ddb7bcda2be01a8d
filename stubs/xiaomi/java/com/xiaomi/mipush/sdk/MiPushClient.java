// Stand-in for the Xiaomi Mi Push SDK class com.xiaomi.mipush.sdk.MiPushClient (not served). Mi Push
// is a device vendor's push service and is not rebuilt: registering records the app id and key and
// no token ever comes back.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        e.prefs(context).edit().putString("app_id", appId).putString("app_key", appKey).apply();
    }
}

// Stand-in for the Mi Push SDK message (com.xiaomi.mipush.sdk.h, minified MiPushMessage, not
// served); b is the message content.
package com.xiaomi.mipush.sdk;

public class h {
    public String b;
}

// Stand-in for a minified Mi Push SDK helper (com.xiaomi.mipush.sdk.m, not served): f records
// whether pushes are paused (an accept time of 00:00-00:00).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class m {
    private final Context context;

    private m(Context context) {
        this.context = context;
    }

    public static m b(Context context) {
        return new m(context);
    }

    public void f(boolean paused) {
        e.prefs(context).edit().putBoolean("paused", paused).apply();
    }
}

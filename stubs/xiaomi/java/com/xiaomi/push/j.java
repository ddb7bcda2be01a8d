// Stand-in for a minified Mi Push SDK log file writer (com.xiaomi.push.j, not served); h is the
// shared instance.
package com.xiaomi.push;

import android.content.Context;

public class j {
    public static j h;

    private final Context context;

    public j(Context context) {
        this.context = context.getApplicationContext();
    }
}

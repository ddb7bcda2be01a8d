// Stand-in for the Mi Push SDK log (com.xiaomi.channel.commonutils.logger.b, minified MyLog, not
// served): c logs a line and d an exception, through the logger e when one is set, else to the
// Android log.
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public class b {
    public static a e;

    public static void c(String message) {
        if (e != null) {
            e.log(message);
        } else {
            Log.i("MiPush", message);
        }
    }

    public static void d(Throwable t) {
        if (e != null) {
            e.log("", t);
        } else {
            Log.w("MiPush", t);
        }
    }
}

// Stand-in for the MoEngage SDK class com.moengage.core.internal.logger.Logger (not served): writes
// to the Android log.
package com.moengage.core.internal.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "MoEngage";

    private Logger() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void v(String message, Throwable t) {
        Log.v(TAG, message, t);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}

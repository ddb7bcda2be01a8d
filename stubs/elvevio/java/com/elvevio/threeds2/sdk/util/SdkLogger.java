// Stand-in for the elvevio 3DS SDK's logger (com.elvevio.threeds2.sdk.util.SdkLogger, not
// served): writes a tagged line to the Android log when the configuration asks for logging.
package com.elvevio.threeds2.sdk.util;

import android.app.Activity;
import android.util.Log;

import com.elvevio.threeds2.sdk.cfg.SdkConfig2;

public final class SdkLogger {
    private SdkLogger() {
    }

    public static void log(Activity activity, SdkConfig2 config, String tag, String message) {
        if (config != null && config.loggingEnabled) {
            Log.d(tag, message);
        }
    }
}

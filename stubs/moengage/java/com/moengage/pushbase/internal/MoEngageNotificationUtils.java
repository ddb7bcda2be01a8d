// Stand-in for the MoEngage SDK class com.moengage.pushbase.internal.MoEngageNotificationUtils (not
// served): copies a push's campaign attributes into event properties.
package com.moengage.pushbase.internal;

import android.os.Bundle;

import com.moengage.core.Properties;

public final class MoEngageNotificationUtils {
    private MoEngageNotificationUtils() {
    }

    public static void addAttributesToProperties(Bundle payload, Properties properties) {
        for (String key : payload.keySet()) {
            if (key.startsWith("gcm_")) {
                properties.addAttribute(key, payload.getString(key));
            }
        }
    }
}

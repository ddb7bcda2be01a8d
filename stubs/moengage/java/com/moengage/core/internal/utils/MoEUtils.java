// Stand-in for the MoEngage SDK class com.moengage.core.internal.utils.MoEUtils (not served).
package com.moengage.core.internal.utils;

import android.os.Build;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Iterator;

public final class MoEUtils {
    private MoEUtils() {
    }

    public static String deviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static Bundle jsonToBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }
}

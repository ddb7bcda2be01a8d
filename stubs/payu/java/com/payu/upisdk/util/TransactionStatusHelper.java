// Stand-in for the PayU UPI SDK's com.payu.upisdk.util.TransactionStatusHelper (not served): reads
// fields of the PayU post data (key=value&...), keeps the module versions in use and builds the
// analytics events the wrappers log.
package com.payu.upisdk.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class TransactionStatusHelper {
    public final Map<String, String> versions = new HashMap<>();

    public void storeVersion(String moduleClass, String version, String key) {
        versions.put(key, moduleClass + ":" + version);
    }

    public String getPostDataParam(String postData, String param) {
        if (postData == null) {
            return "";
        }
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(param)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    public static String buildAnalyticsEvent(Context context, String key, String value, String merchantKey, String txnId) {
        JSONObject event = new JSONObject();
        try {
            event.put("package_name", context.getPackageName());
            event.put("key", key);
            event.put("value", value);
            event.put("merchant_key", merchantKey);
            event.put("txnid", txnId);
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            return "{}";
        }
        return event.toString();
    }
}

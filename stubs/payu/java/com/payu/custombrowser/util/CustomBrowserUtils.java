// Stand-in for com.payu.custombrowser.util.CustomBrowserUtils (not served): reads fields of the PayU
// post data (key=value&...) and builds the custom browser's analytics events.
package com.payu.custombrowser.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomBrowserUtils {
    public String getValueFromPostData(String postData, String name) {
        if (postData == null) {
            return "";
        }
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    public static String buildAnalyticsEvent(Context context, String key, String label, String value,
            String merchantKey, String txnId, String pageType) {
        JSONObject event = new JSONObject();
        try {
            event.put("package_name", context.getPackageName());
            event.put("key", key);
            event.put("label", label);
            event.put("value", value);
            event.put("merchant_key", merchantKey);
            event.put("txnid", txnId);
            event.put("page_type", pageType);
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            return "{}";
        }
        return event.toString();
    }
}

// Stand-in for com.payu.socketverification.util.SocketUtils (not in the served payu-core-networking
// 1.2.7): network check, result text and analytics events of the socket verification.
package com.payu.socketverification.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public final class SocketUtils {
    private SocketUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** The result as the merchant is told it: the server's text, or "failure" when there is none. */
    public static String parseResult(String result) {
        return result == null || result.isEmpty() ? "failure" : result;
    }

    public static String buildAnalyticsEvent(Context context, String key, String value, String txnId, String merchantKey) {
        JSONObject event = new JSONObject();
        try {
            event.put("package_name", context.getPackageName());
            event.put("key", key);
            event.put("value", value);
            event.put("txnid", txnId);
            event.put("merchant_key", merchantKey);
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            return "{}";
        }
        return event.toString();
    }
}

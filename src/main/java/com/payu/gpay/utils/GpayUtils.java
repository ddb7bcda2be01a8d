/*
 * Static helpers for the SDK: a shared progress dialog, gateway URLs read from manifest meta-data
 * into the GpaySdk singleton, and string helpers for query strings, cookies and comma lists.
 * showProgressDialog and dismissProgressDialog share progressDialog and dialogActivity. Only a
 * successful dismiss clears the dialog, so the next show builds a new one.
 */
package com.payu.gpay.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;

import com.payu.socketverification.widgets.PayUProgressDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.StringTokenizer;

public final class GpayUtils {


    /**
     * One dialog is shared by all callers. It is rebuilt when a different activity is passed in and
     * otherwise kept until a dismiss succeeds.
     */
    public static PayUProgressDialog progressDialog;

    /**
     * A weak reference is kept so the static field does not hold on to a destroyed activity.
     */
    private static WeakReference<Activity> dialogActivity;


    public static void showProgressDialog(Activity activity, View view) {

        // A WeakReference read back at once returns the same activity; the check that follows is
        // only a liveness test.
        Activity activity2 = new WeakReference<>(activity).get();
        if (activity2 == null || activity2.isFinishing() || activity2.isDestroyed()) {
            return;
        }

        // Reused only when called with the same activity.
        if (progressDialog == null || dialogActivity == null || dialogActivity.get() != activity) {
            progressDialog = new PayUProgressDialog(new WeakReference<>(activity).get(), view);
            dialogActivity = new WeakReference<>(activity);
        }
        // With no custom view, the dialog's default settings are applied for this activity.
        if (view == null) {
            progressDialog.setPayUDialogSettings(new WeakReference<>(activity).get());
        }
        progressDialog.setCancelable(false);
        // An IllegalStateException or BadTokenException from show is caught, and the dialog is
        // simply not shown.
        try {
            progressDialog.show();
        } catch (IllegalStateException e) {
            if (e.getMessage() != null) {
                e.getMessage();
            }
        } catch (WindowManager.BadTokenException e2) {

            if (e2.getMessage() != null) {
                e2.getMessage();
            }
        }
    }

    /**
     * Dismisses the progress dialog if the activity is still alive.
     */
    public static void dismissProgressDialog(Activity activity) {
        Activity activity2 = new WeakReference<>(activity).get();
        // If the activity is already gone, nothing is dismissed and the dialog reference stays
        // set.
        if (activity2 == null || activity2.isFinishing() || activity2.isDestroyed()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                // The reference is cleared only after dismiss returns without an exception.
                progressDialog = null;
            } catch (IllegalArgumentException e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
            } catch (WindowManager.BadTokenException e2) {

                if (e2.getMessage() != null) {
                    e2.getMessage();
                }
            }
        }
    }

    /**
     * Reads the web service and post URLs from the application meta-data, falling back to the
     * default hosts, and stores them in the SDK singleton.
     *
     * @param activity the root activity
     */
    public static void configureUrls(Activity activity) {
        try {
            ApplicationInfo appInfo;
            appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // Without meta-data an empty Bundle is used, so both defaults apply.
            Bundle metaData = appInfo.metaData != null ? appInfo.metaData : new Bundle();
            String webServiceURL = metaData.getString("payu_web_service_url", "https://info.gateway.example");
            String postUrl = metaData.getString("payu_post_url", "https://secure.gateway.example");
            // The paths are appended to the configured base, so a base given with a trailing slash
            // yields a double slash.
            GpaySdk.SINGLETON.setWebServiceUrl(webServiceURL + "/merchant/postservice.php?form=2");
            GpaySdk.SINGLETON.setPostUrl(postUrl + "/_payment");

        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Method to parse query string and convert to map
     */
    public static HashMap<String, String> parseQueryString(String query) {
        // A null query returns an empty map.
        HashMap<String, String> hashMap = new HashMap<>();
        if (query != null) {
            StringTokenizer msgToken = new StringTokenizer(query, "&");
            msgToken.countTokens();
            while (msgToken.hasMoreTokens()) {
                String temp = msgToken.nextToken();
                // split("=") drops trailing empty parts and keeps only the first two pieces. For
                // example, "a=b=c" maps a to b, "a=" and "a" map a to "", and a repeated key keeps
                // its last value. Values are not URL-decoded.
                String[] array = temp.split("=");
                if (array != null && array.length > 0 && array[0] != null)
                    if (array.length > 1) {
                        hashMap.put(array[0], array[1]);
                    } else {
                        hashMap.put(array[0], "");
                    }
            }
        }
        return hashMap;
    }

    /**
     * Method to build query string from Map
     */
    public String buildQueryString(HashMap<String, String> map) {

        // Keys come in HashMap iteration order, not insertion order, and values are appended
        // without encoding.
        StringBuilder stringBuilder = new StringBuilder();

        for (String key : map.keySet()) {
            stringBuilder.append(key).append("=").append(map.get(key)).append("&");
        }
        String queryString = stringBuilder.toString();
        // This removes the trailing '&' left by the loop.
        return queryString.substring(0, queryString.lastIndexOf("&"));
    }

    /**
     * Reads the WebView cookies stored for the gateway host and joins name=value pairs with ';'.
     * If any exception is thrown, it is printed and the text built so far is returned.
     */
    public String collectCookies() {
        StringBuilder cookies = new StringBuilder();
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String mAppcookies = cookieManager.getCookie("https://secure.gateway.example");
            if (mAppcookies != null) {
                String[] splitter = mAppcookies.split(";");
                for (String s : splitter) {
                    String[] mapVal = s.split("=", 2);
                    // A value holding '=' is kept whole. A pair with no '=' is kept as it is.
                    cookies.append(mapVal.length > 1 ? mapVal[0] + "=" + mapVal[1] : s).append(";");
                }
            }
            // This drops the trailing ';' added after the last pair.
            if (cookies.length() > 0) cookies = new StringBuilder(cookies.substring(0, cookies.length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookies.toString();
    }


    /**
     * A null or empty input returns null, not an empty list. For example, "a,,b," gives [a, "", b]
     * because split drops trailing empty strings; the pieces are not trimmed.
     */
    public static ArrayList splitCommaList(String resArr) {
        ArrayList arrayList = null;
        if (resArr != null && resArr.length() > 0) {
            String[] elements = resArr.split(",");
            arrayList = new ArrayList<>(Arrays.asList(elements));
            for (int i = 0; i < arrayList.size(); i++) {
                Objects.toString(arrayList.get(i));
            }
        }
        return arrayList;
    }
}

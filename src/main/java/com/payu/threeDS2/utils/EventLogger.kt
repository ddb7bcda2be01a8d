/*
 * Builds a common JSON payload of timestamp, calling class, SDK, merchant and device details, and
 * sends it with an event key and value through one shared analytics sender. buildDeviceDetails
 * makes a fresh payload on every call. logEvent and logTimedEvent add their fields to it, and both
 * lazily create payUAnalytics on first use, so either can be called first. logTimedEvent also adds
 * the duration as the sdkTime string.
 */
package com.payu.threeDS2.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.threeDS2.config.MerchantConfig
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

object EventLogger {

    @JvmField
    var payUAnalytics: BaseAnalytics? = null

    @JvmField
    var currentActivity: Activity? = null

    @JvmStatic
    fun buildDeviceDetails(context: Context): JSONObject {
        val data = JSONObject()
        // The timestamp uses the device's default time zone and locale at the moment the payload
        // is built.
        data.put("ts", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))

        // The last com.payu frame on the stack identifies the integrating class.
        var s: StackTraceElement? = null
        // Thread stack traces list the innermost frame first, so keeping the last match selects
        // the outermost com.payu frame. With no match, s stays null, and put with a null value
        // leaves the key out.
        for (element in Thread.currentThread().stackTrace) {
            if (element.className.startsWith("com.payu")) s = element
        }

        data.put("sdkIntegration", s?.className)
        data.put("SDK version", "1.0.14")
        // Package name of the application that owns the given context.
        data.put("application_version", context.applicationContext?.packageName)
        data.put("loggingSDK", "com.payu.threeDS2" + " " + "1.0.14")
        data.put("txnid", MerchantConfig.transactionId)
        data.put("merchant_key", MerchantConfig.merchantKey)

        val deviceDetails = StringBuilder()
        val model = Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT

        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Dividing the byte counts by 1048576 gives whole megabytes, truncated.
        val totalMemory = memoryInfo.totalMem / 1048576

        val activityManager2 =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo2 = ActivityManager.MemoryInfo()
        activityManager2.getMemoryInfo(memoryInfo2)
        val freeMem = memoryInfo2.availMem / 1048576

        // Available memory as a percentage of total memory, both in MB.
        deviceDetails.append(model)
        deviceDetails.append("_")
        // Integer arithmetic truncates, e.g. 1500 MB free of 3800 MB gives 150000 / 3800 = 39, so
        // device_details reads like MAKER_MODEL_33_39%.
        deviceDetails.append((freeMem * 100 / totalMemory).toString() + "%")
        data.put("device_details", deviceDetails.toString())
        return data
    }

    @JvmStatic
    fun logEvent(activity: Activity, eventKey: String, eventValue: String) {
        // Only the first call creates the sender, from the application context; the activity is
        // used for this payload but never stored.
        if (payUAnalytics == null) {
            payUAnalytics = AnalyticsFactory(activity.applicationContext).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS) as BaseAnalytics
        }

        val data = buildDeviceDetails(activity)
        data.put("event_key", eventKey)
        data.put("event_value", eventValue)
        payUAnalytics?.log(data.toString())
    }

    @JvmStatic
    fun logTimedEvent(activity: Activity, eventKey: String, eventValue: String, time: Long) {
        if (payUAnalytics == null) {
            payUAnalytics = AnalyticsFactory(activity.applicationContext).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS) as BaseAnalytics
        }

        val data = buildDeviceDetails(activity)
        data.put("event_key", eventKey)
        data.put("event_value", eventValue)
        // time is in milliseconds, as ChallengeResponseHandler passes it, and is sent as a string.
        data.put("sdkTime", time.toString())
        payUAnalytics?.log(data.toString())
    }
}

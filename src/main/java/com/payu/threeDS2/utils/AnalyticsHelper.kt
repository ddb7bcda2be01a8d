/*
 * Sends one analytics event per call through a CleverTap client that is built lazily and kept in
 * the shared clevertap field. Each call builds a map whose evtName, identity and type sit at the
 * top level, and whose evtData map carries the status, merchant key, device and SDK details and
 * transaction id; the whole map is then logged as JSON text.
 */
package com.payu.threeDS2.utils

import android.content.Context
import android.os.Build
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsConfig
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.ClevertapAnalytics
import com.payu.threeDS2.config.MerchantConfig

object AnalyticsHelper {

    @JvmField
    var clevertap: ClevertapAnalytics? = null

    @JvmStatic
    fun trackEvent(context: Context, evtName: String, threeDSStatus: String) {
        // The client is created on the first event only and reused afterwards, from the
        // application context of that first call, so no activity is kept.
        if (clevertap == null) {
            val config = AnalyticsConfig().apply {
                ctAccountId = "YOUR_CLEVERTAP_ACCOUNT_ID"
                ctPassCode = "YOUR_CLEVERTAP_ACCOUNT_TOKEN"
            }
            clevertap = AnalyticsFactory(context.applicationContext, config).getAnalyticsClass(AnalyticsType.CLEVERTAP) as ClevertapAnalytics
        }

        val map = hashMapOf<String, Any>()
        val evtData = hashMapOf<String, String>()

        val transactionId = MerchantConfig.transactionId
        val merchantKey = MerchantConfig.merchantKey

        map["evtName"] = evtName

        // The identity is the two values joined with no separator, e.g. "T100" and "K7" give
        // "T100K7"; a null part becomes the text null.
        val profileId = transactionId + merchantKey
        map["identity"] = profileId

        map["type"] = "event"

        // An empty status, which ChallengeResponseHandler.onSdkEvent always passes, leaves the
        // status key out of evtData.
        if (threeDSStatus.isNotEmpty()) {
            evtData["status"] = threeDSStatus
        }

        merchantKey?.let { evtData["Merchant Identifier"] = it }
        evtData["Device"] = "Android"
        evtData["Device name"] = Build.MANUFACTURER + " " + Build.MODEL
        evtData["Device version"] = Build.VERSION.RELEASE
        evtData["SDK version"] = "1.0.14"

        transactionId?.let {
            evtData["Transaction identifier"] = it
        }

        map["evtData"] = evtData
        // evtData is nested in the output as a JSON object under the evtData key.
        clevertap?.log(org.json.JSONObject(map as Map<*, *>).toString())
    }
}

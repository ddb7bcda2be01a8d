package com.moengage.mi.internal

import android.content.Context
import android.os.Bundle
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.internal.MoEngageNotificationUtils
import com.xiaomi.mipush.sdk.h
import org.json.JSONObject

private const val TAG: String = "${MODULE_TAG}StatsTracker"

/**
 * Log stats of notification received
 *
 * @param context : Context
 * @param message : [h] containing callback data
 */
internal fun logNotificationReceived(context: Context, message: h) {
    // Tracking is handed to TaskManager, and errors inside trackNotificationReceived are caught
    // there. Only failures to hand it over reach this catch.
    try {
        Logger.v("$TAG logNotificationReceived(): ")
        TaskManager.getInstance().executeRunnable {
            trackNotificationReceived(context, message)
        }
    } catch (e: Exception) {
        Logger.e("$TAG logNotificationReceived() : ", e)
    }
}

/**
 * Track notification received
 *
 * @param context : Context
 * @param message : [h] containing callback data
 */
private fun trackNotificationReceived(context: Context, message: h) {
    try {
        // Null or blank values stop tracking silently.
        val payload = message.b ?: return
        if (payload.isBlank()) {
            return
        }

        // Invalid JSON throws here and is caught below, so nothing is tracked.
        val bundle: Bundle = MoEUtils.jsonToBundle(JSONObject(payload)) ?: return
        //Not a moengage notification, cannot track anything
        if (!MoEPushHelper.getInstance().isFromMoEngagePlatform(bundle)) {
            return
        }

        //if does not have campaign id do not track spam impressions.
        val campaignId = bundle.getString("gcm_campaign_id", "")
        // Without a campaign id, nothing is tracked.
        if (campaignId.isBlank()) {
            return
        }

        val properties = Properties()
        // The received event is non-interactive, so it is recorded without counting as user
        // activity.
        properties.setNonInteractive()
        properties.addAttribute("gcm_campaign_id", campaignId)
        MoEngageNotificationUtils.addAttributesToProperties(bundle, properties)

        MoEHelper.getInstance(context).trackEvent("MOE_NOTIFICATION_RECEIVED_PA_PLUS", properties)
        MoEHelper.getInstance(context).a.sendInteractionData()

    } catch (e: Exception) {
        Logger.e("$TAG trackNotificationReceived() : ", e)
    }
}

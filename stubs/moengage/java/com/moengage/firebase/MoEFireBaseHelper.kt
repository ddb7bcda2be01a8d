// Stand-in for the MoEngage SDK class com.moengage.firebase.MoEFireBaseHelper (not served). The
// MoEngage servers are not rebuilt: the FCM token is kept in the SDK storage, and a MoEngage push
// goes to the inbox (title gcm_title, text gcm_alert), where the notification screen reads it.
package com.moengage.firebase

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.inbox.core.model.InboxMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MoEFireBaseHelper private constructor() {

    fun passPushToken(context: Context, token: String) {
        StorageProvider.getRepository(context, SdkConfig.getConfig()).storePushToken("registration_id", token)
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
        val receivedTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(Date())
        val message = InboxMessage(
            InboxMessage.TextContent(payload["gcm_title"] ?: "", payload["gcm_alert"] ?: ""),
            receivedTime,
            payload["gcm_msg_tag"] ?: ""
        )
        StorageProvider.getRepository(context, SdkConfig.getConfig()).addInboxMessage(message)
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}

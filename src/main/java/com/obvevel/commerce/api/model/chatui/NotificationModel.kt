/*
 * Notification record mapped by Gson, where title and message come from JSON keys with other
 * names, and extra data comes in optional arguments.
 */
package com.obvevel.commerce.api.model.chatui

import com.google.gson.annotations.SerializedName
import com.moengage.inbox.core.model.InboxMessage

data class NotificationModel(
    @SerializedName("createdDate")
    var createdDate: String = "",

    @SerializedName("notificationTitle")
    var title: String? = "",

    @SerializedName("notification_payload")
    var message: String? = "",

    @SerializedName("notificationType")
    var notificationType: String? = null,

    @Transient
    var inboxMessage: InboxMessage? = null,

    @SerializedName("arguments")
    var arguments: Arguments? = null

)

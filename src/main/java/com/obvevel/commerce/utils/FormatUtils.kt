package com.obvevel.commerce.utils

/** Display formats of the chat notifications; the formats are OrderUtils'. */
object FormatUtils {
    fun formatDate(timestamp: String?): String = OrderUtils.formatTimestamp(timestamp)

    fun formatOrderId(orderId: String?, screenName: String): String = OrderUtils.formatOrderIdLabel(orderId, screenName)
}

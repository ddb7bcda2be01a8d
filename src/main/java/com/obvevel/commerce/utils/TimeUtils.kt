package com.obvevel.commerce.utils

object TimeUtils {
    @JvmField
    val instance = this

    /** The current time as an ISO UTC timestamp (OrderUtils). */
    fun getCurrentUtcTimestamp(): String = OrderUtils.getCurrentUtcTimestamp()
}

package com.obvevel.commerce.utils.analytics

import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.utils.CommerceUtils

/**
 * Immutable event value: trackAnalyticsEvent passes category and props to Analytics.v, and
 * eventName with secureProps to sendMoeEvent. deviceId is the device's Android id unless given.
 */
data class AnalyticsEvent(
    @JvmField val category: String,
    @JvmField val eventName: String? = null,
    @JvmField val secureProps: Map<String, *>? = null,
    @JvmField val action: String? = null,
    @JvmField val name: String? = null,
    @JvmField val value: Float? = null,
    @JvmField val path: String? = null,
    @JvmField val isNonInteractive: Boolean = false,
    @JvmField val props: Map<String, String?>? = null,
    @JvmField val deviceId: String? = androidId(),
) {
    /**
     * The form Java callers use: bits of i mark the arguments that take their default value
     * (2 eventName, 4 secureProps, 8 action, 16 name, 32 value, 64 path, 256 isNonInteractive,
     * 512 props). Only with bit 128 set is the device id read; otherwise it stays null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        category: String, eventName: String?, secureProps: Map<*, *>?, action: String?, name: String?,
        value: Float?, path: String?, z: Boolean, props: Map<*, *>?, i: Int,
    ) : this(
        category,
        if (i and 2 != 0) null else eventName,
        if (i and 4 != 0) null else secureProps as Map<String, *>?,
        if (i and 8 != 0) null else action,
        if (i and 16 != 0) null else name,
        if (i and 32 != 0) null else value,
        if (i and 64 != 0) null else path,
        if (i and 256 != 0) false else z,
        if (i and 512 != 0) null else props as Map<String, String?>?,
        if (i and 128 != 0) androidId() else null,
    )

    private companion object {
        fun androidId(): String =
            CommerceUtils.instance.getAndroidId(SolvApplication.getInstance().applicationContext)
    }
}

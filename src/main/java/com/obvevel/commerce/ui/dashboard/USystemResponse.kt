package com.obvevel.commerce.ui.dashboard

/**
 * A request's stage with the data it produced, which is present only on SUCCESS.
 */
data class USystemResponse<T>(
    val systemStatus: ESystemStatus,
    val data: T? = null
)

package com.obvevel.commerce.ui.dashboard

/**
 * Stage of a request whose progress a screen shows.
 */
enum class ESystemStatus {
    LOADING,
    SUCCESS,
    FAILED
}

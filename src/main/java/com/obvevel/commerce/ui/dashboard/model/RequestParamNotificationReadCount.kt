/*
 * Carries a last-seen time, platform type and tab types; @Keep stops shrinking from removing it.
 */
package com.obvevel.commerce.ui.dashboard.model

import androidx.annotation.Keep

@Keep
data class RequestParamNotificationReadCount(
    val lastSeenTime: String,
    val platformType: String,
    val tabType: List<String>,
)

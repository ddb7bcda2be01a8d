/*
 * Loads notifications for the given status type, then passes the response and notificationResponse
 * to h.h.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import android.support.v4.media.session.h

suspend fun DashboardViewModel.fetchNotificationList(statusType: String) {
        val response = dashboardRepo.getNotificationList(statusType)
        h.h(response, notificationResponse)
    }

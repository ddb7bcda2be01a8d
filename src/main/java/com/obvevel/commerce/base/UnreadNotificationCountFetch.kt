/*
 * Fetches the unread notification count in a view-model coroutine, then passes the response and
 * unreadCountState to h.h; the function returns Unit, not the Job.
 */
package com.obvevel.commerce.base

import android.support.v4.media.session.h
import kotlinx.coroutines.launch

fun SvBaseViewModel.getUnreadNotificationCount() {
    launch {
        val response = repository.getUnreadNotificationCount()
        h.h(response, unreadCountState)
    }
}

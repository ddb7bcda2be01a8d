package com.obvevel.commerce.base

import android.support.v4.media.session.h
import com.obvevel.commerce.ui.dashboard.model.RequestParamNotificationReadCount

/**
 * Holds one request's parameters; invoking it passes the repository result and viewModel's
 * action result to h.h.
 */
class MarkNotificationCountAsReadCoroutine(private val viewModel: SvBaseViewModel, private val requestParam: RequestParamNotificationReadCount) {

    suspend operator fun invoke() {
            h.h(viewModel.repository.markNotificationCountAsRead(requestParam), viewModel.action)
    }
}

package com.obvevel.commerce.ui.paylater.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.support.v4.media.session.h

suspend fun getDashboardDetails(viewModel: PayLaterViewModel) {
    // No loading state is set or cleared around this call.
    val data = viewModel.repository.getPayLaterDetails()
    h.h(data, viewModel.dashboardDataSource)
}

/**
 * The refresh block launched by the pay later screen's refresh dispatch; the continuation
 * argument is the compiled lambda's slot and is passed as null.
 */
class PayLaterRefreshJob(
    private val viewModel: PayLaterViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getDashboardDetails(viewModel)
}

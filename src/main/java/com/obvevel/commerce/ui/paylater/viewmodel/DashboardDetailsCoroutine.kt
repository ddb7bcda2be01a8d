package com.obvevel.commerce.ui.paylater.viewmodel

import android.support.v4.media.session.h

suspend fun getDashboardDetails(viewModel: PayLaterViewModel) {
    // No loading state is set or cleared around this call.
    val data = viewModel.repository.getPayLaterDetails()
    h.h(data, viewModel.dashboardDataSource)
}

/*
 * Fetches the repayment URL on the IO dispatcher, then passes the response and rupifiData to h.h.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.fetchRupifiRepaymentUrl() {
        val response = withContext(Dispatchers.IO){dashboardRepo.getRupifiRepaymentUrl()}
        h.h(response, rupifiData)
    }

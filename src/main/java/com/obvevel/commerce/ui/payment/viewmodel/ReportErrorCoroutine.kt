/*
 * Sends an ApiErrorRequest through viewModel.repository, not paymentRepository, with no loader
 * change and no result handling.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import com.obvevel.commerce.api.model.analytics.ApiErrorRequest

internal class ReportErrorCoroutine(
    private val viewModel: PaymentViewModel,
    private val errorRequest: ApiErrorRequest,
) {
    suspend fun run() {
        viewModel.repository.reportError(errorRequest)
    }
}

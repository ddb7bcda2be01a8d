/*
 * Submits insufficient-evidence data for an order through the repository.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.ui.order.data.RvpRequestDto

class SubmitInsufficientEvidenceJob(
    private val viewModel: OrderViewModel2,
    private val request: RvpRequestDto
) {
    suspend fun run() {
        // The submit result and the view model's invoiceGenerateResult are both passed to h.h,
        // which receives them in that order.
        android.support.v4.media.session.h.h(
            viewModel.repository.submitOrderInsufficientEvidenceData(
                request
            ),
            viewModel.invoiceGenerateResult
        )
    }
}

/*
 * Submits a return order through the repository.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.ui.order.data.RvpRequestDto

class SubmitReturnOrderJob(
    private val viewModel: OrderViewModel2,
    private val request: RvpRequestDto
) {
    suspend fun run() {
        // The submit result and the view model's deleteFileResult are both passed to h.h.
        android.support.v4.media.session.h.h(
            viewModel.repository.submitReturnOrder(request),
            viewModel.deleteFileResult
        )
    }
}

/*
 * Wraps one repository call that moves the given cart draft and returns its untyped ApiResponse.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import com.obvevel.commerce.api.model.ApiResponse

internal class MoveToCartDraftResult(
    private val viewModel: PaymentViewModel,
    private val draftId: String,
) {
    suspend fun run(): ApiResponse<Any> {
        return viewModel.paymentRepository.moveToCartDraft(draftId)
    }
}

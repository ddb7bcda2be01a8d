/*
 * Sends an order's GST agreement through the repository and posts the result to the view model's
 * pay-later LiveData.
 */
package com.obvevel.commerce.ui.purchaseorder

class SendGstAgreedCoroutine(
    private val viewModel: PurchaseOrderViewModel,
    private val orderId: String,
    private val agreement: String
) {

    suspend operator fun invoke() {
        val result = viewModel.purchaseOrderRepo.sendGstAgreed(orderId, agreement)
        viewModel._verifyPayLaterResult.postValue(result)
    }

}

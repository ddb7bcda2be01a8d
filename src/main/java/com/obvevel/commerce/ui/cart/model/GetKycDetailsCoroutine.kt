/*
 * Raises the loading flag, then passes the result of the repository's KYC request for one cart,
 * together with the view model's KYC holder, to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import android.support.v4.media.session.h

class GetKycDetailsCoroutine(
    private val viewModel: MultiCartViewModel,
    private val cartId: String
) {
    suspend operator fun invoke() { // for KYC details
        viewModel.uiState.setLoading(true)
        h.h(
            viewModel.purchaseOrderRepository.getKYCDetailsAsync(cartId),
            viewModel.kycMutable
        )
    }
}
